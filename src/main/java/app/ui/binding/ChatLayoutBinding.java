package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the chat screen the chat callbacks reach: title bar (refresh, online count, back, right buttons), top
 * bar (member and online counts, indicator), tips and floating views, pinned-message bar and its list, background
 * image and overlay, the message list and the root layout. Views the screen's layout does not show are kept hidden.
 */
public final class ChatLayoutBinding implements b2.a_2 {
    public final ViewGroup rootLayout;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TopBar topBar;
    public final View tipsView;
    public final View floatView;
    public final View pinnedLayout;
    public final View headerLayout;
    public final RecyclerView pinnedRecyclerView;
    public final ImageView bgImageView;
    public final View bgOverlayView;

    /** The screen's title bar ({@link TitleBarBinding}), its pinned-message bar and its list of them. */
    public ChatLayoutBinding(ViewGroup rootLayout, RecyclerView recyclerView, TitleBarBinding titleBarBinding,
            View pinnedLayout, RecyclerView pinnedRecyclerView) {
        Context context = rootLayout.getContext();
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleBar = new TitleBar(titleBarBinding);
        this.topBar = new TopBar(titleBarBinding, context);
        this.tipsView = hidden(new TextView(context));
        this.floatView = hidden(new FrameLayout(context));
        this.pinnedLayout = pinnedLayout;
        this.headerLayout = new LinearLayout(context);
        this.pinnedRecyclerView = pinnedRecyclerView;
        this.bgImageView = new ImageView(context);
        this.bgOverlayView = new View(context);
        tipsView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static <T extends View> T hidden(T view) {
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** The chat's title bar as the callbacks name its views. */
    public static final class TitleBar {
        public final ImageView backIv;
        public final ImageView rightIv;
        public final View rightView;
        public final View refreshView;
        public final TextView onlineCountView;

        TitleBar(TitleBarBinding binding) {
            backIv = binding.backIv;
            rightIv = binding.rightView.findViewById(com.chat.uikit.R.id.moreIv);
            rightView = binding.rightView;
            refreshView = binding.refreshIv;
            onlineCountView = binding.subtitleCountTv;
        }
    }

    /** The title's second line: member and online counts of a group; and the unread indicator. */
    public static final class TopBar {
        public final TextView memberCountTv;
        public final TextView onlineCountTv;
        public final FrameLayout indicatorLayout;

        TopBar(TitleBarBinding binding, Context context) {
            memberCountTv = binding.subtitleTv;
            onlineCountTv = binding.subtitleCountTv;
            indicatorLayout = new FrameLayout(context);
        }
    }
}
