/*
 * Static helpers shared by the chat code: a main-thread check and a lazily created main-thread
 * Handler, null-safe equality and hash combining, and bitmap size arithmetic. The bitmap helpers
 * find memory use either from the bitmap itself or from bytes per pixel for a config. None of the
 * methods keep state other than the cached handler.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Preconditions$zzc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ChatUtils {
   public static volatile Handler sHandler;
   public static final char[] charTable = Preconditions$zzc.b("").toCharArray();
   public static final char[] encodeBuffer = new char[64];

   public static void assertMainThread() {
      // Any thread whose looper is not the main looper makes this throw IllegalArgumentException,
      // including threads with no looper.
      if (Looper.myLooper() != Looper.getMainLooper()) {
         throw new IllegalArgumentException(Preconditions$zzc.b(""));
      }
   }

   public static boolean equalsNullSafe(Object first, Object second) {
      boolean result;
      if (first == null) {
         result = second == null;
      } else {
         result = first.equals(second);
      }

      return result;
   }

   public static int getBitmapByteCount(Bitmap bitmap) {
      // A recycled bitmap throws IllegalStateException, with its width, height and config in the
      // message.
      if (!bitmap.isRecycled()) {
         try {
            int byteCount = bitmap.getAllocationByteCount();
            return byteCount;
         } catch (NullPointerException e) {
            // If getAllocationByteCount throws NullPointerException, the size falls back to row
            // bytes times height; for example 400 bytes per row times 100 rows gives 40000.
            int height = bitmap.getHeight();
            return bitmap.getRowBytes() * height;
         }
      } else {
         StringBuilder builder = new StringBuilder(Preconditions$zzc.b(""));
         builder.append(bitmap);
         builder.append("");
         builder.append(bitmap.getWidth());
         builder.append("");
         builder.append(bitmap.getHeight());
         builder.append("");
         builder.append(bitmap.getConfig());
         throw new IllegalStateException(builder.toString());
      }
   }

   public static int getBytesPerPixel(Bitmap.Config config) {
      Bitmap.Config resolved;
      // A null config is treated as ARGB_8888 and so gives 4.
      if (config == null) {
         resolved = Bitmap.Config.ARGB_8888;
      } else {
         resolved = config;
      }

      switch (resolved) {
         case ALPHA_8:
            return 1;
         case RGB_565:
         case ARGB_4444:
            return 2;
         // RGBA_F16 gives 8 bytes; any config not listed, such as ARGB_8888 or HARDWARE, falls
         // through to 4.
         case RGBA_F16:
            return 8;
         default:
            return 4;
      }
   }

   public static ArrayList nonNullList(Collection collection) {
      // Null items are dropped, so the result can be shorter than the collection; a null
      // collection throws.
      ArrayList list = new ArrayList(collection.size());
      Iterator iterator = collection.iterator();

      while (iterator.hasNext()) {
         Object item = iterator.next();
         if (item != null) {
            list.add(item);
         }
      }

      return list;
   }

   public static Handler getMainHandler() {
      // Double-checked locking on the volatile field creates at most one Handler, and later calls
      // skip the lock.
      if (sHandler == null) {
         synchronized (ChatUtils.class) {
            if (sHandler == null) {
               sHandler = new Handler(Looper.getMainLooper());
            }
         }
      }

      return sHandler;
   }

   public static int hashCombine(int value, int seed) {
      // For example seed 17 and value 5 give 17 * 31 + 5 = 532; large seeds wrap around under int
      // overflow.
      return seed * 31 + value;
   }

   public static int hashWithObject(int seed, Object object) {
      int objectHash;
      // A null object adds 0, so hashWithObject(17, null) returns 527.
      if (object == null) {
         objectHash = 0;
      } else {
         objectHash = object.hashCode();
      }

      return hashCombine(objectHash, seed);
   }

   // Integer.MIN_VALUE counts as a valid size as well as any positive value
   public static boolean isValidDimensions(int width, int height) {
      boolean widthValid;
      // For example (100, 0) is invalid because 0 is neither positive nor Integer.MIN_VALUE.
      if (width <= 0 && width != Integer.MIN_VALUE) {
         widthValid = false;
      } else {
         widthValid = true;
      }

      boolean heightValid;
      if (height <= 0 && height != Integer.MIN_VALUE) {
         heightValid = false;
      } else {
         heightValid = true;
      }

      boolean result;
      if (widthValid && heightValid) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
