/*
 * Shows the chosen images and videos of ActMediaMixed in a grid, giving each cell a size that
 * depends on the item count and the cell's position. The constructor runs computeSizes once to
 * fill sizes with one width and height pair per position. onBindViewHolder applies the pair for
 * its position to the cover and blur views before loading the file with Glide. The items list is
 * shared with MediaMixedTouchCallback, which reorders it in place; since sizes belong to
 * positions, a moved item takes the size of its new slot. If the list changes length, computeSizes
 * has to run again before binding.
 */
package app.media.mixed;

import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Preconditions$zzc;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chat.base.R;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.base.msg.mediamixed.ActMediaMixed;
import com.chat.base.ui.components.FilterImageView;
import com.chat.base.views.blurview.ShapeBlurView;

import java.util.ArrayList;

import app.chat.support.ChatHelper;
import app.media.DisplayUtils;
import app.scan.ScanResultHandler;

public final class MediaMixedAdapter extends RecyclerView.Adapter {
    public final ActMediaMixed activity;
    public final ArrayList items;
    public final GridLayoutManager layoutManager;
    public ArrayList sizes;

    /**
     * items must be non-null here, since computeSizes reads its size at once.
     */
    public MediaMixedAdapter(ActMediaMixed activity2, GridLayoutManager layoutManager2, ArrayList imgList) {
        this.activity = activity2;
        this.layoutManager = layoutManager2;
        this.items = imgList;
        computeSizes();
    }

    // width and height of every grid cell, depending on the item count and the item's position
    public void computeSizes() {
        // Cell sizes come from the screen width less 32dp, with n + 1 gaps of 2dp for a row of n
        // cells; e.g. with a usable width of 1000 and a gap of 6, a row of three cells gets (1000
        // - 24) / 3 = 325 each.
        int adapterCount = this.items.size();
        ArrayList<Pair<Integer, Integer>> sizeList = new ArrayList();
        if (adapterCount > 0) {
            for (int i = 0; i < adapterCount; i++) {
                int screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dipToPx(32.0f);
                int margin = DisplayUtils.dipToPx(2.0f);
                int itemPosition = i + 1;
                Pair size;
                int columns;
                int colSize;
                int rows;
                switch (adapterCount) {
                    case 1:
                        colSize = screenWidth - (margin * 2);
                        size = new Pair(Integer.valueOf(colSize), Integer.valueOf(colSize));
                        break;
                    case 2:
                        colSize = (screenWidth - (margin * 3)) / 2;
                        size = new Pair(Integer.valueOf(colSize), Integer.valueOf(colSize));
                        break;
                    // Three items: the first spans the row at full width and half height, and the
                    // other two share the next row as squares; e.g. 988 by 491, then 491 by 491,
                    // with the numbers above.
                    case 3:
                        if (i != 0) {
                            colSize = (screenWidth - (margin * 3)) / 2;
                            size = new Pair(Integer.valueOf(colSize), Integer.valueOf(colSize));
                            break;
                        }
                        rows = (screenWidth - (margin * 3)) / 2;
                        size = new Pair(Integer.valueOf(screenWidth - (margin * 2)), Integer.valueOf(rows));
                        break;
                    // Four items: a full-width first cell one third high, then three squares of
                    // (width - 4 gaps) / 3.
                    case 4:
                        if (i != 0) {
                            rows = (screenWidth - (margin * 4)) / 3;
                            size = new Pair(Integer.valueOf(rows), Integer.valueOf(rows));
                            break;
                        }
                        rows = (screenWidth - (margin * 4)) / 3;
                        size = new Pair(Integer.valueOf(screenWidth - (margin * 2)), Integer.valueOf(rows));
                        break;
                    // Five items: two cells of half width and third height, then three third-width
                    // squares; e.g. 491 by 325, then 325 by 325.
                    case 5:
                        rows = (screenWidth - (margin * 3)) / 2;
                        colSize = (screenWidth - (margin * 4)) / 3;
                        if (i < 2) {
                            size = new Pair(Integer.valueOf(rows), Integer.valueOf(colSize));
                            break;
                        }
                        size = new Pair(Integer.valueOf(colSize), Integer.valueOf(colSize));
                        break;
                    case 6:
                        colSize = (screenWidth - (margin * 4)) / 3;
                        size = new Pair(Integer.valueOf(colSize), Integer.valueOf(colSize));
                        break;
                    default:
                        // more than six items: the first row holds the remainder of the count divided by three
                        columns = (adapterCount % 3) == 0 ? 3 : adapterCount % 3;
                        colSize = (screenWidth - (margin * 4)) / 3;
                        // The first row widens its cells to fill the width while keeping
                        // third-width height. 7 items give one 988 by 325 cell, 8 give two 491 by
                        // 325 cells and 9 give three 325 squares, and every later cell is a 325
                        // square.
                        if (i < columns) {
                            if (columns == 1) {
                                int i2 = screenWidth - (margin * 2);
                                rows = colSize;
                                colSize = i2;
                            } else if (columns == 2) {
                                rows = colSize;
                                colSize = (screenWidth - (margin * 3)) / 2;
                            } else {
                                rows = colSize;
                                colSize = columns == 3 ? colSize : 0;
                            }
                            size = new Pair(Integer.valueOf(colSize), Integer.valueOf(rows));
                            break;
                        }
                        size = new Pair(Integer.valueOf(colSize), Integer.valueOf(colSize));
                        break;
                }
                String colSizeMsg = "MediaMixedPop";
                // Logs the one-based position, width and height through a format string from
                // Preconditions$zzc.b.
                String msgString = Preconditions$zzc.b("");
                Object[] args = new Object[]{Integer.valueOf(itemPosition), size.first, size.second};
                Log.d(colSizeMsg, String.format(msgString, args));
                sizeList.add(size);
            }
        }
        this.sizes = sizeList;
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaMixedViewHolder vh = (MediaMixedViewHolder) viewHolder;
        // The position indexes sizes and items alike, so both lists must have the same length.
        Pair<Integer, Integer> size = (Pair) this.sizes.get(position);
        ChooseResult imgInfo = (ChooseResult) this.items.get(position);
        // Any model other than image shows the play icon and duration field; only video fills in a
        // duration, so other models show the field empty.
        int visibility = ChooseResultModel.image == imgInfo.model ? View.GONE : View.VISIBLE;
        vh.durationTv.setVisibility(visibility);
        vh.videoPlayIv.setVisibility(visibility);
        // Delete icon and blur overlay appear only while more than one item is shown; with a
        // single item both are hidden.
        if (getItemCount() > 1) {
            vh.deleteIv.setVisibility(View.VISIBLE);
            vh.blurView.setVisibility(View.VISIBLE);
        } else {
            vh.deleteIv.setVisibility(View.GONE);
            vh.blurView.setVisibility(View.GONE);
        }
        if (ChooseResultModel.video == imgInfo.model) {
            // The duration is divided by 1000 before formatting, so 65000 becomes 65.
            long duration = ScanResultHandler.getVideoDuration(imgInfo.path) / 1000L;
            vh.durationTv.setText(ChatHelper.formatDuration(duration));
        } else {
            vh.durationTv.setText("");
        }
        vh.coverView.setCorners(0, 0, 0, 0);
        // Cover and blur views get the same size so the overlay lines up with the image.
        ViewGroup.LayoutParams lp = vh.coverView.getLayoutParams();
        lp.width = size.first.intValue();
        lp.height = size.second.intValue();
        vh.coverView.setLayoutParams(lp);
        lp = vh.blurView.getLayoutParams();
        lp.width = size.first.intValue();
        lp.height = size.second.intValue();
        vh.blurView.setLayoutParams(lp);
        Glide.with(this.activity).load(imgInfo.path).into(vh.coverView);
        // The listener captures the position at bind time; MediaMixedTouchCallback.onMove notifies
        // both ends of a move so those cells rebind with their new positions.
        vh.deleteIv.setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView attaches item views itself; the holder's
        // view fields are set only here.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_pop_media_mixed, parent, false);
        MediaMixedViewHolder vh = new MediaMixedViewHolder(view);
        vh.coverView = (FilterImageView) view.findViewById(R.id.coverView);
        vh.videoPlayIv = (ImageView) view.findViewById(R.id.videoPlayIv);
        vh.deleteIv = (ImageView) view.findViewById(R.id.deleteIv);
        vh.durationTv = (TextView) view.findViewById(R.id.durationTv);
        vh.blurView = (ShapeBlurView) view.findViewById(R.id.blurView);
        return vh;
    }
}
