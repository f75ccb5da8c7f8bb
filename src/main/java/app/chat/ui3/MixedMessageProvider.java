/*
 * Renders chat rows of item type 17 that show an optional title above a grid of mixed media inside
 * a bubble. bindContent picks the title from edited content or from the message's own title and
 * styles it by direction. It then derives the bubble width from the screen width and margin, sizes
 * the inner RecyclerView through MediaGridLayout, and reuses a layout manager and adapter cached
 * as tags on that RecyclerView. Every row shares one recycled view pool.
 */
package app.chat.ui3;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.utils.executor.j_2;
import androidx.core.util.Preconditions$zzc;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MixedMediaAdapter;
import app.chat.action.BaseMsgItemProvider;
import app.chat.action.ChatItemModel;
import app.media.CommonUtils;
import app.media.DisplayUtils;
import app.media.mixed.MediaGridSpanSizeLookup;
import app.callback2.MultiCallback;
import grid.MediaGridLayout;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.views.BubbleLayout;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MixedMessageProvider extends BaseMsgItemProvider {

    /**
     * Tag keys under which bindContent caches the grid's GridLayoutManager and MixedMediaAdapter
     * on the RecyclerView itself, so a recycled row reuses them instead of building new ones.
     */
    public static final int layoutManagerTagKey = R.id.tag_layout_manager;
    public static final int innerAdapterTagKey = R.id.tag_inner_adapter;

    // Shared RecycledViewPool so inner adapters across all mixed-message rows
    // reuse the same underlying item view pool.
    public static final androidx.recyclerview.widget.RecyclerView.RecycledViewPool sharedRecycledViewPool;

    static {
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Up to 30 recycled item views of view type 0 are kept, across all rows that share this
        // pool.
        pool.setMaxRecycledViews(0, 30);
        sharedRecycledViewPool = pool;
    }

    @Override
    public final int getItemType() {
        // Matches the contentType passed to setBubble and the type given to MultiCallback in
        // bindContent; all three are 17.
        return 17;
    }

    @Override
    public final View createContentView(LinearLayout parentLayout, WKChatIteMsgFromType from) {
        // Because attachToRoot is false, the parent only supplies layout params and the inflated
        // view is returned unattached.
        return LayoutInflater.from(context).inflate(R.layout.chat_item_media_mixed, parentLayout, false);
    }

    @Override
    public final void bindContent(final int baseAdapterPosition, final View holder, final ChatItemModel item, WKChatIteMsgFromType from) {
        final String tag = "MixedMedia";
        RecyclerView mediasView = holder.findViewById(R.id.rvMedias);
        TextView tvTitle = holder.findViewById(R.id.tvTitle);
        BubbleLayout bubbleLayout = holder.findViewById(R.id.contentMixedLayout);

        // The cast assumes the row holds a WKMixedMessageContent; any other content type throws
        // ClassCastException, while null content leaves mixed null and leads to an empty media
        // list.
        WKMixedMessageContent mixed = (WKMixedMessageContent) item.msg.baseContentMsgModel;
        
        // Edited content takes priority: when remoteExtra carries a non-empty contentEdit, the
        // "content" field of its JSON becomes the title and the original title is ignored.
        if (item.msg.remoteExtra != null && !android.text.TextUtils.isEmpty(item.msg.remoteExtra.contentEdit)) {
            String contentEdit = item.msg.remoteExtra.contentEdit;
            try {
                JSONObject jsonObject = new JSONObject(contentEdit);
                Log.d("edit", Preconditions$zzc.b("") + contentEdit + Preconditions$zzc.b("") + jsonObject);
                // optString yields an empty string when "content" is absent, which hides the
                // title.
                String content = jsonObject.optString("content");
                Log.d("edit", Preconditions$zzc.b("") + content);
                tvTitle.setText(content);
                tvTitle.setVisibility(android.text.TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mixed != null) {
            WKMixedMessageContent.MixedContent content = mixed.content;
            // With neither an edit nor a content object, tvTitle is left untouched and keeps the
            // recycled row's earlier state.
            if (content != null) {
                tvTitle.setText(mixed.content.title);
                tvTitle.setVisibility(android.text.TextUtils.isEmpty(mixed.content.title) ? View.GONE : View.VISIBLE);
            }
        }
        int textColor;
        if (from == WKChatIteMsgFromType.SEND) {
            tvTitle.setBackgroundResource(R.drawable.send_chat_text_bg);
            textColor = j_2.g(context, R.color.send_text_color);
        } else {
            tvTitle.setBackgroundResource(R.drawable.received_chat_text_bg);
            textColor = j_2.g(context, R.color.receive_text_color);
        }
        tvTitle.setTextColor(textColor);
        int contentType = 17;
        bubbleLayout.setBubble(createBubbleParams(item.bubbleStart, item.msg, item.bubbleEnd), from, contentType);

        // Computing max bubble width
        int maxBubbleWidth;
        float widthFraction;
        // Group rows cap the bubble at 75% of the screen width and other rows at 85%. On a
        // 1080-pixel-wide screen that is 810 or 918 pixels.
        if (item.msg != null && item.msg.channelType == WKChannelType.GROUP) {
            widthFraction = 0.75f;
        } else {
            widthFraction = 0.85f;
        }
        maxBubbleWidth = (int) (DisplayUtils.displayMetrics.widthPixels * widthFraction);

        // Computing margin, target width and the resulting bubble width
        int margin = BaseMsgItemProvider.getBubbleMargin(from, item);
        StringBuilder logBuilder = new StringBuilder(Preconditions$zzc.b("")).append(maxBubbleWidth);
        String separator = Preconditions$zzc.b("");
        Log.d(tag, logBuilder.append(separator).append(margin).toString());

        // The aimed-for width is 20 dp plus the margin, and the bubble takes the smaller of that
        // and the cap. For example, if dipToPx(20) is 60 and the margin is 100, targetWidth is 160
        // and zoom is min(918, 160) = 160.
        int targetWidth = DisplayUtils.dipToPx(20.0f) + margin;
        int zoom = Math.min(maxBubbleWidth, targetWidth);

        Log.d(tag, new StringBuilder(Preconditions$zzc.b(""))
                .append(zoom).append(separator).append(targetWidth).toString());
        // The grid gets the bubble width minus the bubble's horizontal space; with zoom 160 and 24
        // of space, actualWidth is 136.
        int actualWidth = zoom - bubbleLayout.getTotalHorizontalSpace();

        List<WKMixedMessageContent.MediaItem> mixedMedias;
        // Missing content or items yields an empty list, so the later size and count calls get a
        // list and the grid lays out nothing.
        if (mixed != null && mixed.content != null && mixed.content.items != null) {
            mixedMedias = mixed.content.items;
        } else {
            mixedMedias = new ArrayList<>();
        }

        // Override layout width if single image is portrait
        if (mixedMedias.size() == 1) {
            if (mixedMedias.get(0).width < mixedMedias.get(0).height) {
                actualWidth = CommonUtils.computeImageSize(mixedMedias.get(0).width, mixedMedias.get(0).height)[0];
                zoom = bubbleLayout.getTotalHorizontalSpace() + actualWidth;
            }
        }

        // Set bubble layout params
        ViewGroup.LayoutParams bubbleParams = bubbleLayout.getLayoutParams();
        bubbleParams.width = zoom;
        bubbleLayout.setLayoutParams(bubbleParams);

        // The grid height is read from the same list after layoutItems has been given actualWidth,
        // so the grid is sized for the width just computed.
        MediaGridLayout.layoutItems(actualWidth, mixedMedias);
        int layoutHeight = MediaGridLayout.totalHeight(mixedMedias);

        mediasView.setRecycledViewPool(sharedRecycledViewPool);
        mediasView.setHasFixedSize(true);
        // The view cache keeps one entry per media item, or 10 when the list is empty.
        mediasView.setItemViewCacheSize(mixedMedias.isEmpty() ? 10 : mixedMedias.size());

        // The layout manager is created and attached only on the first bind of this RecyclerView
        // and is found through its tag afterwards.
        GridLayoutManager layoutManager = (GridLayoutManager) mediasView.getTag(layoutManagerTagKey);
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(mediasView.getContext(), MediaGridSpanSizeLookup.SPAN_COUNT);
            mediasView.setTag(layoutManagerTagKey, layoutManager);
            mediasView.setLayoutManager(layoutManager);
        }
        int totalCount = mixedMedias.size();
        // The span size lookup is rebuilt on every bind because the item count changes from
        // message to message.
        layoutManager.setSpanSizeLookup(new MediaGridSpanSizeLookup(totalCount, 3));

        // Size the media grid
        ViewGroup.LayoutParams frameParams = mediasView.getLayoutParams();
        frameParams.width = actualWidth;
        frameParams.height = layoutHeight;
        mediasView.setLayoutParams(frameParams);
        if (item.selectionMode) {
            bindSelection(holder, item);
            bindSelection(bubbleLayout, item);
        }

        // The first bind creates the adapter with this list and caches it. Later binds of a
        // recycled view pass the new list to the existing adapter's B instead of setting a new
        // adapter.
        MixedMediaAdapter adapter = (MixedMediaAdapter) mediasView.getTag(innerAdapterTagKey);
        if (adapter == null) {
            adapter = new MixedMediaAdapter(mixedMedias);
            mediasView.setAdapter(adapter);
            mediasView.setTag(innerAdapterTagKey, adapter);
        } else {
            adapter.B(mixedMedias);
        }
        FriendSyncCallback longClickListener =
                new FriendSyncCallback(this, item, mixed);
        // Both values set on the adapter are built anew on every bind, so they carry the currently
        // bound item and content rather than those of an earlier row that used this view.
        adapter.g = longClickListener;
        MultiCallback itemClickListener =
                new MultiCallback(this, 17, item, false);
        adapter.h = itemClickListener;
    }

    @Override
    public final void bindEmpty(View holder, ChatItemModel item, WKChatIteMsgFromType from) {
    }
}
