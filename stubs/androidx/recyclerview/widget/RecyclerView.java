package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView: a small working list. It keeps one view holder per adapter
 * position (no recycling pool), binds every item on a data change, lays the items out as its layout manager says
 * (linear or grid, vertical or horizontal, reversed or stacked from the end) and scrolls them by touch or on request.
 * Only with an item animator set (none by default) do the notified inserts, removals, moves and changes keep the
 * holders with their items and go to the animator after the layout; a removed row's view stays till it is animated
 * out.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final List<Object> FULL_UPDATE = Collections.emptyList();

    private Adapter adapter;
    private LayoutManager layoutManager;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private RecycledViewPool recycledViewPool;
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            payloads.clear();
            fullChange = true;
            markDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update(UPDATE_CHANGE, positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = 0; payload != null && i < itemCount; i++) {
                payloads.computeIfAbsent(positionStart + i, position -> new ArrayList<>()).add(payload);
            }
            update(UPDATE_CHANGE, positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update(UPDATE_ADD, positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update(UPDATE_REMOVE, positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update(UPDATE_MOVE, fromPosition, toPosition);
        }
    };
    private boolean dataChanged = true;
    // The payloads of the changes since the last sync, by position (a row with payloads is refreshed, not drawn anew).
    private final java.util.HashMap<Integer, List<Object>> payloads = new java.util.HashMap<>();

    private static final int UPDATE_ADD = 0;
    private static final int UPDATE_REMOVE = 1;
    private static final int UPDATE_MOVE = 2;
    private static final int UPDATE_CHANGE = 3;
    /**
     * This is null by default, while in the library a new list starts with a DefaultItemAnimator,
     * so inserts, removals and changes animate there without a call to setItemAnimator.
     */
    private ItemAnimator itemAnimator;
    // With an item animator: the adapter's changes since the last sync ({kind, start, count or target}) unless all
    // changed, where each kept holder was then ({left, top, changed}), the holders added and removed in the last sync
    // (for the animator after the layout), and the removed holders whose views stay until their animation ends.
    private final ArrayList<int[]> pendingUpdates = new ArrayList<>();
    private boolean fullChange = true;
    private final HashMap<ViewHolder, int[]> before = new HashMap<>();
    private final ArrayList<ViewHolder> appeared = new ArrayList<>();
    private final ArrayList<ViewHolder> removed = new ArrayList<>();
    private final ArrayList<ViewHolder> disappearing = new ArrayList<>();
    private boolean animationsPending;

    // Layout results: item rectangles in content coordinates (left, top, right, bottom), per position.
    private int[][] itemRects = new int[0][];
    private int contentLength;
    private int viewportLength;
    private boolean anchoredAtEnd;
    // Distance scrolled away from the anchor edge (the start edge, or the end edge when anchored at the end).
    private int scroll;
    private int pendingScrollPosition = NO_POSITION;
    private int pendingScrollOffset = Integer.MIN_VALUE;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastTouch;
    private float downTouch;
    private int lastFlingPosition;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
        setWillNotDraw(false);
    }

    // ---------------------------------------------------------------- adapter and layout manager

    public void setAdapter(Adapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            if (itemAnimator != null) {
                itemAnimator.endAnimations();
            }
            this.adapter.unregisterAdapterDataObserver(dataObserver);
            for (ViewHolder holder : holders) {
                this.adapter.onViewDetachedFromWindow(holder);
                this.adapter.onViewRecycled(holder);
                holder.owner = null;
            }
            holders.clear();
            removeAllViews();
            this.adapter.onDetachedFromRecyclerView(this);
        }
        this.adapter = adapter;
        scroll = 0;
        fullChange = true;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        markDataChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        scroll = 0;
        if (layout != null) {
            // This stub does no check, while the library throws IllegalArgumentException when the
            // layout manager is already attached to another RecyclerView.
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The flag is ignored here, while the library keeps it and uses it to avoid a layout request
     * on the list itself when items change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Sets the animator of the rows the adapter notifies as inserted, removed, moved or changed (null: none). */
    public void setItemAnimator(ItemAnimator animator) {
        if (itemAnimator != null) {
            itemAnimator.endAnimations();
            itemAnimator.owner = null;
        }
        itemAnimator = animator;
        if (animator != null) {
            animator.owner = this;
        }
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    /** Shares a pool of spare holders (each position keeps its own holder here, so nothing is taken from it). */
    public void setRecycledViewPool(RecycledViewPool pool) {
        recycledViewPool = pool;
    }

    /**
     * The size is ignored here, while the library keeps up to that many detached views for reuse,
     * 2 by default.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public int getScrollState() {
        return scrollState;
    }

    // ---------------------------------------------------------------- holders

    void markDataChanged() {
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    /** Notes an adapter change for the item animator (without one, or after a full change, the items all rebind). */
    private void update(int kind, int start, int countOrTarget) {
        if (kind != UPDATE_CHANGE) {
            payloads.clear();
        }
        if (itemAnimator != null && !fullChange) {
            pendingUpdates.add(new int[] {kind, start, countOrTarget});
        } else {
            fullChange = true;
        }
        markDataChanged();
    }

    /** Moves the holders as the noted changes moved their items (null for inserted ones), noting where each was. */
    private void applyUpdates() {
        for (ViewHolder holder : holders) {
            if (holder.itemView.isLaidOut()) {
                before.put(holder, new int[] {holder.itemView.getLeft(), holder.itemView.getTop(), 0});
            }
        }
        for (int[] update : pendingUpdates) {
            int start = update[1];
            if (update[0] == UPDATE_MOVE && start < holders.size() && update[2] < holders.size()) {
                holders.add(update[2], holders.remove(start));
            }
            for (int i = 0; update[0] != UPDATE_MOVE && i < update[2] && start <= holders.size(); i++) {
                if (update[0] == UPDATE_ADD) {
                    holders.add(start + i, null);
                } else if (update[0] == UPDATE_REMOVE && start < holders.size()) {
                    ViewHolder gone = holders.remove(start);
                    if (gone != null) {
                        removed.add(gone);
                    }
                } else if (update[0] == UPDATE_CHANGE && start + i < holders.size()) {
                    int[] was = before.get(holders.get(start + i));
                    if (was != null) {
                        was[2] = 1;
                    }
                }
            }
        }
        for (ViewHolder holder : removed) {
            holder.position = NO_POSITION;
            disappearing.add(holder);
        }
        animationsPending = true;
    }

    /** Gives the animator the rows the last sync added, removed, moved or changed, then has it run them. */
    private void dispatchAnimations() {
        animationsPending = false;
        SimpleItemAnimator animator =
                itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        boolean run = false;
        for (ViewHolder holder : removed) {
            if (animator != null) {
                run |= animator.animateRemove(holder);
            } else {
                animationFinished(holder);
            }
        }
        for (int i = 0; animator != null && i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            int[] was = before.get(holder);
            View view = holder.itemView;
            if (appeared.contains(holder)) {
                run |= animator.animateAdd(holder);
            } else if (was != null && was[2] == 1) {
                run |= animator.animateChange(holder, holder, was[0], was[1], view.getLeft(), view.getTop());
            } else if (was != null && (was[0] != view.getLeft() || was[1] != view.getTop())) {
                run |= animator.animateMove(holder, was[0], was[1], view.getLeft(), view.getTop());
            }
        }
        before.clear();
        appeared.clear();
        removed.clear();
        if (run) {
            postOnAnimation(animator::runPendingAnimations);
        }
    }

    /** The animator is done with the holder: a removed row's view leaves the list. */
    void animationFinished(ViewHolder holder) {
        if (disappearing.remove(holder)) {
            removeView(holder.itemView);
            holder.owner = null;
            if (adapter != null) {
                adapter.onViewDetachedFromWindow(holder);
                adapter.onViewRecycled(holder);
            }
        }
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        syncHolders();
        // Any bound position gives its holder here, even one far off screen, because every item
        // has a holder. The library gives null for a position whose view is not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        for (ViewHolder holder : disappearing) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        // Any other view gives null here, while the library throws IllegalArgumentException when
        // the view's parent is not this list.
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.position : NO_POSITION;
    }

    /** Creates or rebinds one holder per adapter position and puts their views in position order. */
    @SuppressWarnings("unchecked")
    private void syncHolders() {
        if (!dataChanged) {
            return;
        }
        dataChanged = false;
        if (itemAnimator != null && !fullChange) {
            applyUpdates();
        }
        fullChange = false;
        pendingUpdates.clear();
        int count = adapter != null ? adapter.getItemCount() : 0;
        ArrayList<ViewHolder> gone = new ArrayList<>();
        ArrayList<ViewHolder> added = new ArrayList<>();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.itemViewType != type) {
                if (holder != null) {
                    gone.add(holder);
                }
                if (holder == null && animationsPending) {
                    appeared.add(holder = adapter.createViewHolder(this, type));
                } else {
                    holder = adapter.createViewHolder(this, type);
                }
                holder.owner = this;
                added.add(holder);
                if (position < holders.size()) {
                    holders.set(position, holder);
                } else {
                    holders.add(holder);
                }
            }
            List<Object> changes = payloads.get(position);
            adapter.bindViewHolder(holder, position, added.contains(holder) || changes == null ? FULL_UPDATE : changes);
        }
        payloads.clear();
        while (holders.size() > count) {
            gone.add(holders.remove(holders.size() - 1));
        }
        boolean inOrder = getChildCount() == holders.size() + disappearing.size();
        for (int i = 0; inOrder && i < holders.size(); i++) {
            inOrder = getChildAt(i) == holders.get(i).itemView;
        }
        if (!inOrder) {
            removeAllViewsInLayout();
            ArrayList<ViewHolder> shown = new ArrayList<>(holders);
            shown.addAll(disappearing);
            for (ViewHolder holder : shown) {
                View view = holder.itemView;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (!checkLayoutParams(params)) {
                    params = params == null ? generateDefaultLayoutParams() : generateLayoutParams(params);
                }
                addViewInLayout(view, -1, params, true);
            }
        }
        for (ViewHolder holder : gone) {
            holder.owner = null;
            holder.position = NO_POSITION;
            if (adapter != null) {
                adapter.onViewDetachedFromWindow(holder);
                adapter.onViewRecycled(holder);
            }
        }
        for (ViewHolder holder : added) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        syncHolders();
        boolean vertical = layoutManager == null || layoutManager.layoutOrientation() == VERTICAL;
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossAvailable = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int spans = layoutManager == null ? 1 : Math.max(1, layoutManager.layoutSpanCount());

        int count = layoutManager == null ? 0 : holders.size();
        itemRects = new int[count][];
        int mainPos = 0;
        int rowStart = 0;
        int rowSize = 0;
        int usedSpans = 0;
        int maxCross = 0;
        Rect insets = new Rect();
        for (int position = 0; position < count; position++) {
            View child = holders.get(position).itemView;
            int spanSize = Math.min(spans, Math.max(1, layoutManager.layoutSpanSize(position)));
            if (usedSpans + spanSize > spans) {
                mainPos = rowStart + rowSize;
                rowStart = mainPos;
                rowSize = 0;
                usedSpans = 0;
            }
            itemInsets(child, position, insets);
            int insetCross = vertical ? insets.left + insets.right : insets.top + insets.bottom;
            int insetMain = vertical ? insets.top + insets.bottom : insets.left + insets.right;
            int cellStart = crossMode == MeasureSpec.UNSPECIFIED ? 0 : crossAvailable * usedSpans / spans;
            int cellEnd = crossMode == MeasureSpec.UNSPECIFIED ? 0 : crossAvailable * (usedSpans + spanSize) / spans;
            int cellSpec = crossMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(cellEnd - cellStart, MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int crossParam = vertical ? params.width : params.height;
            int mainParam = vertical ? params.height : params.width;
            int childCrossSpec = getChildMeasureSpec(cellSpec, insetCross, crossParam);
            int childMainSpec = mainParam >= 0
                    ? MeasureSpec.makeMeasureSpec(mainParam, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) {
                child.measure(childCrossSpec, childMainSpec);
            } else {
                child.measure(childMainSpec, childCrossSpec);
            }
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int crossStart = cellStart + (vertical ? insets.left : insets.top);
            int mainStart = rowStart + (vertical ? insets.top : insets.left);
            itemRects[position] = new int[] {crossStart, mainStart, crossStart + childCross, mainStart + childMain};
            rowSize = Math.max(rowSize, childMain + insetMain);
            maxCross = Math.max(maxCross, cellStart + childCross + insetCross);
            usedSpans += spanSize;
        }
        contentLength = count == 0 ? 0 : rowStart + rowSize;

        int crossSize;
        if (crossMode == MeasureSpec.EXACTLY || crossMode == MeasureSpec.AT_MOST) {
            crossSize = MeasureSpec.getSize(crossSpec);
            if (crossMode == MeasureSpec.AT_MOST && getCrossLayoutParam(vertical) == ViewGroup.LayoutParams.WRAP_CONTENT) {
                crossSize = Math.min(crossSize, maxCross + crossPadding);
            }
        } else {
            crossSize = maxCross + crossPadding;
        }
        int mainMode = MeasureSpec.getMode(mainSpec);
        int mainSize;
        if (mainMode == MeasureSpec.EXACTLY) {
            mainSize = MeasureSpec.getSize(mainSpec);
        } else if (mainMode == MeasureSpec.AT_MOST) {
            mainSize = Math.min(MeasureSpec.getSize(mainSpec), contentLength + mainPadding);
        } else {
            mainSize = contentLength + mainPadding;
        }
        if (vertical) {
            setMeasuredDimension(crossSize, mainSize);
        } else {
            setMeasuredDimension(mainSize, crossSize);
        }
    }

    private int getCrossLayoutParam(boolean vertical) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return vertical ? params.width : params.height;
    }

    private void itemInsets(View child, int position, Rect out) {
        out.setEmpty();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) params;
            out.set(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = layoutManager == null || layoutManager.layoutOrientation() == VERTICAL;
        viewportLength = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        boolean reverse = layoutManager != null && layoutManager.layoutReverse();
        anchoredAtEnd = layoutManager != null && (reverse || layoutManager.layoutStackFromEnd());
        if (pendingScrollPosition != NO_POSITION) {
            applyPendingScroll(vertical, reverse);
        }
        scroll = clamp(scroll, 0, maxScroll());
        int shift = Math.max(0, viewportLength - contentLength);
        int offset = anchoredAtEnd ? shift - (maxScroll() - scroll) : -scroll;
        for (int position = 0; position < itemRects.length && position < holders.size(); position++) {
            int[] rect = itemRects[position];
            View child = holders.get(position).itemView;
            int mainStart = reverse ? contentLength - rect[3] : rect[1];
            int mainEnd = reverse ? contentLength - rect[1] : rect[3];
            mainStart += offset;
            mainEnd += offset;
            if (vertical) {
                child.layout(getPaddingLeft() + rect[0], getPaddingTop() + mainStart,
                        getPaddingLeft() + rect[2], getPaddingTop() + mainEnd);
            } else {
                child.layout(getPaddingLeft() + mainStart, getPaddingTop() + rect[0],
                        getPaddingLeft() + mainEnd, getPaddingTop() + rect[2]);
            }
        }
        if (animationsPending) {
            dispatchAnimations();
        }
    }

    private void applyPendingScroll(boolean vertical, boolean reverse) {
        int position = pendingScrollPosition;
        int wantedOffset = pendingScrollOffset;
        pendingScrollPosition = NO_POSITION;
        pendingScrollOffset = Integer.MIN_VALUE;
        if (position < 0 || position >= itemRects.length) {
            return;
        }
        int[] rect = itemRects[position];
        int start = reverse ? contentLength - rect[3] : rect[1];
        int end = reverse ? contentLength - rect[1] : rect[3];
        int currentFromStart = anchoredAtEnd ? maxScroll() - scroll : scroll;
        int fromStart;
        if (wantedOffset != Integer.MIN_VALUE) {
            fromStart = start - wantedOffset;
        } else if (start < currentFromStart) {
            fromStart = start;
        } else if (end > currentFromStart + viewportLength) {
            fromStart = end - viewportLength;
        } else {
            fromStart = currentFromStart;
        }
        fromStart = clamp(fromStart, 0, maxScroll());
        scroll = anchoredAtEnd ? maxScroll() - fromStart : fromStart;
    }

    private int maxScroll() {
        return Math.max(0, contentLength - viewportLength);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) params);
        }
        return new LayoutParams(params);
    }

    // ---------------------------------------------------------------- scrolling

    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        pendingScrollOffset = Integer.MIN_VALUE;
        requestLayout();
    }

    void scrollToPositionWithOffset(int position, int offset) {
        pendingScrollPosition = position;
        pendingScrollOffset = offset;
        requestLayout();
    }

    @Override
    public void scrollBy(int x, int y) {
        boolean vertical = layoutManager == null || layoutManager.layoutOrientation() == VERTICAL;
        scrollByInternal(vertical ? y : x);
    }

    public void smoothScrollBy(int dx, int dy) {
        // The content jumps at once here, with no animation and no SETTLING state, while the
        // library animates the scroll.
        scrollBy(dx, dy);
    }

    /** Moves the content by delta pixels along the main axis (positive shows what lies further down or right). */
    private int scrollByInternal(int delta) {
        if (delta == 0 || layoutManager == null) {
            return 0;
        }
        boolean vertical = layoutManager.layoutOrientation() == VERTICAL;
        int before = scroll;
        int next = anchoredAtEnd ? scroll - delta : scroll + delta;
        scroll = clamp(next, 0, maxScroll());
        int moved = anchoredAtEnd ? before - scroll : scroll - before;
        if (scroll != before) {
            requestLayout();
            invalidate();
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, vertical ? 0 : moved, vertical ? moved : 0);
            }
        }
        return moved;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return layoutManager != null && layoutManager.layoutOrientation() == VERTICAL && canScroll(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return layoutManager != null && layoutManager.layoutOrientation() == HORIZONTAL && canScroll(direction);
    }

    private boolean canScroll(int direction) {
        if (maxScroll() == 0) {
            return false;
        }
        int fromStart = anchoredAtEnd ? maxScroll() - scroll : scroll;
        return direction < 0 ? fromStart > 0 : fromStart < maxScroll();
    }

    private void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, newState);
        }
    }

    private float mainCoordinate(MotionEvent event) {
        boolean vertical = layoutManager == null || layoutManager.layoutOrientation() == VERTICAL;
        return vertical ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (layoutManager == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downTouch = lastTouch = mainCoordinate(event);
                if (scrollState == SCROLL_STATE_SETTLING) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(mainCoordinate(event) - downTouch) > touchSlop && maxScroll() > 0) {
                    lastTouch = mainCoordinate(event);
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return scrollState == SCROLL_STATE_DRAGGING;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layoutManager == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downTouch = lastTouch = mainCoordinate(event);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float now = mainCoordinate(event);
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(now - downTouch) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    scrollByInternal(Math.round(lastTouch - now));
                }
                lastTouch = now;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                boolean vertical = layoutManager.layoutOrientation() == VERTICAL;
                float velocity = vertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity();
                releaseVelocityTracker();
                if (scrollState == SCROLL_STATE_DRAGGING && Math.abs(velocity) > minFlingVelocity) {
                    lastFlingPosition = 0;
                    scroller.fling(0, 0, 0, Math.round(-velocity), 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    setScrollState(SCROLL_STATE_SETTLING);
                    postInvalidateOnAnimation();
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scrollState != SCROLL_STATE_SETTLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int position = scroller.getCurrY();
            int moved = scrollByInternal(position - lastFlingPosition);
            lastFlingPosition = position;
            if (moved == 0 && position != 0) {
                scroller.forceFinished(true);
                setScrollState(SCROLL_STATE_IDLE);
                return;
            }
            postInvalidateOnAnimation();
        } else {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    // ---------------------------------------------------------------- nested types

    /** Stand-in for RecyclerView.LayoutParams (margins are honoured). */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Stand-in for RecyclerView.ViewHolder: the item view and the position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        long itemId = NO_ID;
        Adapter<?> bindingAdapter;
        RecyclerView owner;
        private boolean recyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final long getItemId() {
            return itemId;
        }

        public final Adapter<?> getBindingAdapter() {
            return bindingAdapter;
        }

        public final boolean isRecyclable() {
            return recyclable;
        }

        public final void setIsRecyclable(boolean recyclable) {
            this.recyclable = recyclable;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + position + "}";
        }
    }

    /** Stand-in for RecyclerView.AdapterDataObserver. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    /** Stand-in for RecyclerView.Adapter: makes and binds the item holders; notify* refreshes the attached lists. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();
        private boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            // This stub does no check, while the library throws IllegalStateException when this is
            // called while the adapter has registered observers, such as an attached list.
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            bindViewHolder(holder, position, FULL_UPDATE);
        }

        final void bindViewHolder(VH holder, int position, List<Object> payloads) {
            holder.position = position;
            holder.itemId = hasStableIds ? getItemId(position) : NO_ID;
            holder.bindingAdapter = this;
            onBindViewHolder(holder, position, payloads);
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onViewRecycled(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A second registration is ignored here. The library throws IllegalStateException for
            // an observer that is already registered, and on unregister for one that is not.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Stand-in for RecyclerView.LayoutManager: says how the list lays out its items (a vertical list by default). */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int layoutOrientation() {
            return VERTICAL;
        }

        int layoutSpanCount() {
            return 1;
        }

        int layoutSpanSize(int position) {
            return 1;
        }

        boolean layoutReverse() {
            return false;
        }

        boolean layoutStackFromEnd() {
            return false;
        }

        public boolean canScrollVertically() {
            return layoutOrientation() == VERTICAL;
        }

        public boolean canScrollHorizontally() {
            return layoutOrientation() == HORIZONTAL;
        }

        public int getItemCount() {
            return recyclerView != null && recyclerView.adapter != null ? recyclerView.adapter.getItemCount() : 0;
        }

        public int getChildCount() {
            return recyclerView != null ? recyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return recyclerView != null ? recyclerView.getChildAt(index) : null;
        }

        public View findViewByPosition(int position) {
            if (recyclerView == null) {
                return null;
            }
            ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            return holder != null ? holder.itemView : null;
        }

        public int getPosition(View view) {
            return recyclerView != null ? recyclerView.getChildAdapterPosition(view) : NO_POSITION;
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }

    /**
     * Stand-in for RecyclerView.ItemAnimator: runs the animations of the rows the list gave it (see SimpleItemAnimator)
     * and says when a row's animation is done.
     */
    public abstract static class ItemAnimator {
        RecyclerView owner;

        public abstract void runPendingAnimations();

        public abstract void endAnimation(ViewHolder item);

        public abstract void endAnimations();

        public abstract boolean isRunning();

        public final void dispatchAnimationFinished(ViewHolder viewHolder) {
            if (owner != null) {
                owner.animationFinished(viewHolder);
            }
        }
    }

    /** A pool of spare view holders by view type, each type with its maximum count. */
    public static class RecycledViewPool {
        private final android.util.SparseIntArray maxCounts = new android.util.SparseIntArray();

        public void setMaxRecycledViews(int viewType, int max) {
            maxCounts.put(viewType, max);
        }
    }

    /** Stand-in for RecyclerView.OnScrollListener. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
