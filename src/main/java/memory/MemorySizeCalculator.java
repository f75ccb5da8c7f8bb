/*
 * Collects the context, the activity manager, wrapped display metrics and a memory cache scale at
 * construction.
 */
package memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.chat.callback2.MultiCallback;

public final class MemorySizeCalculator {
  /**
   * 4 before Android 8.0 (O) and 1 from O on.
   */
  public static final int BITMAP_MULTIPLIER =  Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

  public final ActivityManager activityManager;
  public final  MultiCallback screenMetrics;
  public final  Context context;
  public float memoryCacheScale = BITMAP_MULTIPLIER;

  public MemorySizeCalculator(Context context) {
    this.context = context;
    activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    screenMetrics = new MultiCallback(context.getResources().getDisplayMetrics(), 23);
    // Low-RAM devices on O or later get a scale of 0 instead of the multiplier.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
      memoryCacheScale = 0f;
    }
  }

}
