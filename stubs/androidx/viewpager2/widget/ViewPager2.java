package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * Stand-in for androidx.viewpager2.widget.ViewPager2: shows the current page of its adapter (only that page's view
 * is made and shown); setCurrentItem switches pages and tells the page-change callbacks.
 */
public final class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private RecyclerView.Adapter adapter;
    private int currentItem;
    private int orientation = ORIENTATION_HORIZONTAL;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    /** Whether the user may swipe between pages (isUserInputEnabled under its R8 field name). */
    public boolean r = true;
    private RecyclerView.ViewHolder currentHolder;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showCurrent(false);
        }
    };

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            dropCurrent();
            this.adapter.onDetachedFromRecyclerView(null);
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(null);
        }
        showCurrent(true);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored here and the page switches at once, where the library can animate
     * the scroll.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (target == currentItem && currentHolder != null) {
            return;
        }
        currentItem = target;
        showCurrent(true);
    }

    /** setCurrentItemInternal. */
    public void d(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOrientation(int orientation) {
        // The orientation is only stored; unlike the library, it does not change how pages are
        // laid out.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOffscreenPageLimit(int limit) {
        // The limit is only stored; no neighbouring pages are ever made, whatever its value.
        this.offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setUserInputEnabled(boolean enabled) {
        // The flag is only stored; this stub takes no swipes at all, so it changes nothing.
        this.r = enabled;
    }

    public boolean isUserInputEnabled() {
        return r;
    }

    public int getScrollState() {
        // The state is always idle because this stub never scrolls; the library also reports
        // dragging and settling.
        return SCROLL_STATE_IDLE;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void dropCurrent() {
        if (currentHolder != null) {
            removeView(currentHolder.itemView);
            adapter.onViewDetachedFromWindow(currentHolder);
            adapter.onViewRecycled(currentHolder);
            currentHolder = null;
        }
    }

    @SuppressWarnings("unchecked")
    private void showCurrent(boolean pageSelected) {
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count == 0) {
            if (adapter != null) {
                dropCurrent();
            }
            return;
        }
        if (currentItem >= count) {
            currentItem = count - 1;
            pageSelected = true;
        }
        int type = adapter.getItemViewType(currentItem);
        // Only the current page's holder exists, while the library's inner RecyclerView can also
        // hold neighbouring pages.
        if (currentHolder == null || currentHolder.getItemViewType() != type || pageSelected) {
            dropCurrent();
            currentHolder = adapter.createViewHolder(this, type);
            View page = currentHolder.itemView;
            ViewParent parent = page.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(page);
            }
            addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.bindViewHolder(currentHolder, currentItem);
            adapter.onViewAttachedToWindow(currentHolder);
        } else {
            adapter.bindViewHolder(currentHolder, currentItem);
        }
        if (pageSelected) {
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(currentItem);
                callback.onPageScrolled(currentItem, 0f, 0);
            }
        }
    }

    /** Stand-in for ViewPager2.OnPageChangeCallback. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }
}
