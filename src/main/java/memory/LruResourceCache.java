/*
 * Cache of x_2 items on c0_2: d weighs each item by getSize, with null counting as 1, and e hands
 * non-null values to engine.e_3.f once engine is set.
 */
package memory;

import android.content.ComponentCallbacks2;

import androidx.camera.camera2.internal.c0_2;

import com.bumptech.glide.load.engine.m_2;
import com.bumptech.glide.load.engine.x_2;

public final class LruResourceCache extends c0_2 {
  public m_2 engine;

  public LruResourceCache(long size) {
    super(size);
  }

  @Override
  public final int d(Object value) {
    x_2 item = (x_2) value;
    return item == null ? 1 : item.getSize();
  }

  @Override
  public final void e(Object key, Object value) {
    x_2 oldValue = (x_2) value;
    if (this.engine != null && oldValue != null) {
      this.engine.e_3.f(oldValue, true);
    }
  }

  public void trimMemory(int level) {
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      g(0);
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      long maxSize;
      synchronized (this) {
        maxSize = this.a;
      }
      g(maxSize / 2);
    }

  }
}
