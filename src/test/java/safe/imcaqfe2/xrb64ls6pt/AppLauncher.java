package safe.imcaqfe2.xrb64ls6pt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on its host, Robolectric: launches the start activity with the launcher intent, lets the main looper
 * run its delayed steps, prints each window (activity, dialog, popup) as a view tree with its texts, saves a PNG of the
 * screen, prints each toast shown, and follows each activity the app starts next the same way; the activity left
 * behind waits on a back stack and comes back when the one on top finishes without starting another.
 * Run: mvn -B test-compile exec:exec@start [-Dlauncher.activity=a.b.SomeActivity]
 * [-Dlauncher.steps="type Enter the server ID=demo; click Continue"]: what a user does, step by step, on the screen
 * where the step's view is: {@code type <hint or view id>=<text>} fills a text field, {@code click <text or view id>}
 * taps a view (buttons of dialogs and popups included, an item of a list or grid, a link or mention inside a text),
 * {@code longclick <text or view id>} long-presses one,
 * {@code back} presses back on the top window (a dialog or popup, else the activity); the screen is shown again after
 * each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private static final int MAX_SCREENS = 40;
    private static int toasts;
    private final java.util.ArrayDeque<String> steps = new java.util.ArrayDeque<>();

    /** An activity behind the current one: the request code it was started with, its windows (hidden meanwhile). */
    private record Behind(ActivityController<? extends Activity> controller, int request, List<View> windows) {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("launcher.activity", "safe.imcaqfe2.xrb64ls6pt.MainActivity");
        File out = new File(System.getProperty("launcher.out", "target/screens"));
        out.mkdirs();
        for (String step : System.getProperty("launcher.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                steps.add(step.trim());
            }
        }
        if (!System.getProperty("app.contacts", "").isEmpty()) {
            // the device's phone book (setting app.contacts)
            Robolectric.setupContentProvider(phonebook.PhoneContactsProvider.class,
                    android.provider.ContactsContract.AUTHORITY);
        }
        // the user allows what the app asks for (microphone, camera, notifications, contacts)
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // the host's media player has no decoder: it takes any media as a short one (a voice message plays)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName("safe.imcaqfe2.xrb64ls6pt", name);
        java.util.ArrayDeque<Behind> stack = new java.util.ArrayDeque<>();
        ActivityController<? extends Activity> controller = null;
        int request = -1;
        for (int screen = 1; screen <= MAX_SCREENS; screen++) {
            if (intent != null) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("=== screen " + screen + ": " + type.getName() + " " + intent);
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    // a new task: the activities behind go away
                    while (!stack.isEmpty()) {
                        stack.pop().controller().destroy();
                    }
                }
                controller = Robolectric.buildActivity(type, intent).setup();
            } else {
                // the activity on top finished: the one behind comes back, with its result if it asked for one
                Activity finished = controller.get();
                Behind behind = stack.pop();
                controller = behind.controller().restart();
                System.out.println("=== screen " + screen + ": back to " + controller.get().getClass().getName());
                if (request >= 0) {
                    shadowOf(controller.get()).callOnActivityResult(request, shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                }
                controller.resume();
                behind.windows().forEach(window -> window.setVisibility(View.VISIBLE));
                request = behind.request();
            }
            Activity activity = controller.get();
            String png = screen + "-" + activity.getClass().getSimpleName();
            settle();
            show(activity, new File(out, png + ".png"));
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            for (int done = 1; next == null && !activity.isFinishing() && !steps.isEmpty() && act(activity, steps.peek());
                    done++) {
                System.out.println("--> " + steps.poll());
                settle();
                activity = recreated(controller, activity, stack);
                show(activity, new File(out, png + "-" + done + ".png"));
                next = shadowOf(activity).getNextStartedActivityForResult();
            }
            intent = next == null ? null : next.intent;
            if (intent == null && activity.isFinishing() && !stack.isEmpty()) {
                System.out.println("--> finishes");
                controller.pause().stop().destroy();
                continue;
            }
            if (intent == null || intent.getComponent() == null) {
                System.out.println(activity.isFinishing() ? "(the activity finished; no next activity)" : "(no next activity)");
                return;
            }
            System.out.println("--> starts " + intent.getComponent().getClassName());
            // the screen left behind goes to the background (its windows hidden), or away when it finished
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                List<View> windows = rootViews();
                controller.pause().stop();
                windows.forEach(window -> window.setVisibility(View.INVISIBLE));
                stack.push(new Behind(controller, request, windows));
            }
            request = next.requestCode;
        }
    }

    /**
     * After a step that recreated the screens (a night mode change): the one in front goes on as its new instance, the
     * windows of those behind stay hidden.
     */
    private static Activity recreated(ActivityController<? extends Activity> controller, Activity activity,
            java.util.Deque<Behind> stack) throws Exception {
        for (Behind behind : stack) {
            Object token = behind.controller().get().getWindow().getAttributes().token;
            for (View root : rootViews()) {
                if (token != null && ((WindowManager.LayoutParams) root.getLayoutParams()).token == token) {
                    root.setVisibility(View.INVISIBLE);
                    behind.windows().add(root);
                }
            }
        }
        if (controller.get() != activity) {
            System.out.println("(the activity was recreated)");
        }
        return controller.get();
    }

    /** Carries out one step on the windows on screen; false when its view is not there. */
    private static boolean act(Activity activity, String step) throws Exception {
        List<View> roots = rootViews();
        if (step.startsWith("wait ")) {
            // the app runs on for that many seconds (what another user does meanwhile reaches it)
            long end = System.currentTimeMillis() + 1000L * Long.parseLong(step.substring(5).trim());
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            return true;
        }
        if (step.equals("back")) {
            View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
            if (top != null && top != activity.getWindow().getDecorView()) {
                // a dialog or popup on top: the key goes to its window, which cancels or dismisses it
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                activity.onBackPressed();
            }
            return true;
        }
        boolean type = step.startsWith("type ");
        boolean slide = step.startsWith("slide ");
        boolean longClick = step.startsWith("longclick ");
        String rest = step.substring(step.indexOf(' ') + 1);
        String key = type || slide ? rest.substring(0, rest.indexOf('=')) : rest;
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), key.trim());
            if (view != null) {
                if (type) {
                    ((TextView) view).setText(rest.substring(rest.indexOf('=') + 1));
                } else if (slide) {
                    // a finger put down on the slider at that share of its track, and lifted there
                    float share = Float.parseFloat(rest.substring(rest.indexOf('=') + 1).replace("%", "")) / 100f;
                    float x = view.getPaddingLeft() + share * (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
                    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                        MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
                        view.dispatchTouchEvent(event);
                        event.recycle();
                    }
                } else if (longClick) {
                    while (!view.isLongClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performLongClick();
                } else if (interceptor(view) != null) {
                    // a view around it takes its children's touches (a chat row while choosing): a finger on it
                    View row = interceptor(view);
                    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                        MotionEvent event = MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getHeight() / 2f, 0);
                        row.dispatchTouchEvent(event);
                        event.recycle();
                    }
                } else {
                    // a label inside a list row or a button layout: the tap goes to the clickable view around it,
                    // or to the item of the list (an adapter view) it is in
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        if (view.getParent() instanceof AdapterView) {
                            AdapterView<?> list = (AdapterView<?>) view.getParent();
                            int position = list.getPositionForView(view);
                            list.performItemClick(view, position, list.getItemIdAtPosition(position));
                            return true;
                        }
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                return true;
            }
        }
        // a link or a mention inside a text: a finger put down on it and lifted
        for (int i = roots.size() - 1; i >= 0 && !type && !slide && !longClick; i--) {
            TextView text = findSpan(roots.get(i), key.trim());
            if (text != null) {
                Spanned spanned = (Spanned) text.getText();
                int at = spanned.toString().indexOf(key.trim()) + key.trim().length() / 2;
                Layout layout = text.getLayout();
                int line = layout.getLineForOffset(at);
                float x = layout.getPrimaryHorizontal(at) + text.getTotalPaddingLeft() - text.getScrollX();
                float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop()
                        - text.getScrollY();
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
                    text.dispatchTouchEvent(event);
                    event.recycle();
                }
                return true;
            }
        }
        return false;
    }

    /** The shown text view with a clickable span over exactly this text, or null. */
    private static TextView findSpan(View view, String key) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                && ((TextView) view).getLayout() != null) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (key.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                    return (TextView) view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findSpan(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of its list row (itself or around it) that takes a finger put down on its children, or null. */
    private static View interceptor(View view) {
        View taker = null;
        for (View up = view; up.getParent() instanceof ViewGroup; up = (View) up.getParent()) {
            if (up.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                return taker;
            }
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
            if (taker == null && ((ViewGroup) up.getParent()).onInterceptTouchEvent(down)) {
                taker = (View) up.getParent();
            }
            down.recycle();
        }
        return null;
    }

    private static View find(View view, String key) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (key.equalsIgnoreCase(text.getText().toString())
                    || (text.getHint() != null && key.equalsIgnoreCase(text.getHint().toString()))) {
                return view;
            }
        }
        if (view.getContentDescription() != null && key.equalsIgnoreCase(view.getContentDescription().toString())) {
            return view;
        }
        if (view.getId() != View.NO_ID) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper, its delayed tasks included, gives background work time to post back, and prints the toasts
     * shown meanwhile.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
        // a loading popup waits on a request: up to 10 more seconds for its answer
        for (int i = 0; i < 40 && loading(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(250);
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            // the text of a Toast.makeText toast is kept in its shadow
            Object text = ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text");
            System.out.println("-- toast \"" + text + '"');
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        List<View> roots = rootViews();
        if (roots.isEmpty()) {
            roots.add(activity.getWindow().getDecorView());
        }
        for (View root : roots) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            Object title = params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).getTitle() : "";
            System.out.println("-- window " + root.getClass().getSimpleName() + " " + title);
            print(root, "  ");
        }
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("-- screenshot " + png.getAbsolutePath());
    }

    /** Whether a popup window (not a screen) shows a progress bar. */
    private static boolean loading() {
        try {
            for (View root : rootViews()) {
                boolean screen = root.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) root.getLayoutParams()).type
                        == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                if (!screen && hasProgress(root)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private static boolean hasProgress(View view) {
        if (view instanceof ProgressBar && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasProgress(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every window on screen: the activity's, and each dialog's or popup's. */
    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> result = new ArrayList<>();
        for (View view : (List<View>) views.get(instance)) {
            if (view.isShown()) {
                result.add(view);
            }
        }
        return result;
    }

    private static final Map<String, String> PAGES = new HashMap<>();

    private static String fetch(String url) {
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        } catch (IOException | RuntimeException e) {
            return "(not loaded: " + e + ")";
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            // the host has no web engine: the page is fetched once, as a device's web view would, and its text shown
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            line.append(" url=\"").append(url).append("\" page=\"").append(PAGES.computeIfAbsent(url, AppLauncher::fetch))
                    .append('"');
        }
        line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
