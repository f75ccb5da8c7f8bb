package kotlin.io.path;

/**
 * Stand-in for an obfuscated helper class: the typeface builder of the app's bold font (its asset path is hidden) and
 * registerReceiver for system broadcasts. Classes in kotlin.* are loaded outside the Android host's sandbox, so the
 * Android types are reached by reflection through the caller's own classes.
 */
public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T d(Object assets) {
        try {
            Class<?> assetManager = Class.forName("android.content.res.AssetManager", false,
                    assets.getClass().getClassLoader());
            return (T) Class.forName("android.graphics.Typeface$Builder", false, assets.getClass().getClassLoader())
                    .getConstructor(assetManager, String.class).newInstance(assets, "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** registerReceiver for system broadcasts (exported on Android 13 and later: flag 2, RECEIVER_EXPORTED). */
    public static Object t(Object context, Object receiver, Object filter) {
        try {
            ClassLoader loader = context.getClass().getClassLoader();
            Class<?> receiverType = Class.forName("android.content.BroadcastReceiver", false, loader);
            Class<?> filterType = Class.forName("android.content.IntentFilter", false, loader);
            return context.getClass().getMethod("registerReceiver", receiverType, filterType, int.class)
                    .invoke(context, receiver, filter, 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
