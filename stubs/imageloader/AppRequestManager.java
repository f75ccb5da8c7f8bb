package imageloader;

import android.content.Context;

/** Stand-in for the app's generated Glide RequestManager (GlideRequests). */
public final class AppRequestManager extends com.bumptech.glide.l_2 {
    public AppRequestManager(com.bumptech.glide.b_2 glide, com.bumptech.glide.manager.h_2 lifecycle,
                             com.bumptech.glide.manager.n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
