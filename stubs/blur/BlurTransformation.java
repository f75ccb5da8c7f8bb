package blur;

import android.content.Context;

/** Stand-in for glide-transformations' BlurTransformation (radius; applied by the image loader, plain). */
public class BlurTransformation {
    public final Context context;
    public final float radius;

    public BlurTransformation(Context context, float radius) {
        this.context = context;
        this.radius = radius;
    }
}
