package device;

import android.content.res.Resources;

/** Stand-in for the panel library's device/window configuration (R8-renamed). */
public class PanelConfig {
    public boolean navigationBarShown;
    public boolean countNavigationBar;
    public boolean alwaysCountNavigationBar;
    public boolean fullScreen;

    /** Bar heights of the device (read from the system resources). */
    public DeviceInfo getDeviceInfo(boolean refresh) {
        DeviceInfo info = new DeviceInfo();
        info.statusBarHeight = dimen("status_bar_height");
        info.navigationBarHeight = dimen("navigation_bar_height");
        return info;
    }

    private static int dimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    /** Bar heights of the device. */
    public static class DeviceInfo {
        public int statusBarHeight;
        public int navigationBarHeight;
    }
}
