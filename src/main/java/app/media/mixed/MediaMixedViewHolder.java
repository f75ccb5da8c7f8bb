package app.media.mixed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.FilterImageView;
import com.chat.base.views.blurview.ShapeBlurView;

/** One picked medium in the mixed-media compose grid: cover, play mark, duration, delete button and blur cover. */
public final class MediaMixedViewHolder extends RecyclerView.ViewHolder {
    public FilterImageView coverView;
    public ImageView videoPlayIv;
    public ImageView deleteIv;
    public TextView durationTv;
    public ShapeBlurView blurView;

    public MediaMixedViewHolder(View itemView) {
        super(itemView);
    }
}
