package load;

import android.content.Context;

import com.bumptech.glide.load.engine.x_2;

/** Stand-in for Glide's Transformation (R8-renamed): the default leaves the resource as it is. */
public interface Transformation {
    default x_2 transform(Context context, x_2 resource, int outWidth, int outHeight) {
        return resource;
    }
}
