/*
 * Auto-scrolls a ListView while a touch stays near an edge of the touched view. Each down or move
 * event turns the touch position into per-axis target velocities in scrollState. If no scroll is
 * running and canScroll finds room in the vertical direction, a g_2 runnable built on this
 * scroller is started, after startDelay for the first start of a gesture. Up or cancel calls
 * updateScroll to record the ramp-down, and every touch is passed on because onTouch always
 * returns false.
 */
package app.ui;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.i1_2;

import java.util.WeakHashMap;

public final class ListAutoScroller implements View.OnTouchListener {

    /**
     * The default start delay, so an auto-scroll can't begin before a tap would be recognised.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    /**
     * The same ListView as listView; canScroll reads item positions from this one, while onTouch
     * reads sizes from listView and posts the runnable on it.
     */
    public final ListView list;
    public final ScrollState scrollState = new ScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    // Edge sizes as fractions of the touched view's size, capped by maxEdges.
    public final float[] relativeEdges = new float[] { 0, 0 };
    public final float[] maxEdges = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

    // Velocity factors applied to the list size, clamped between minVelocity and maxVelocity.
    public final float[] acceleration = new float[] { 0, 0 };
    public final float[] minVelocity = new float[] { 0, 0 };
    public final float[] maxVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

    public final int edgeMode;
    public final int startDelay;
    public androidx.drawerlayout.widget.g_2 scrollRunnable;

    public boolean pressed;
    public boolean scrolling;
    /**
     * Reset on each ACTION_DOWN and set once a scroll starts, so only the first start in a gesture
     * waits for startDelay.
     */
    public boolean scrollScheduled;
    public final ListView listView;
    /**
     * Starts false and nothing here sets it, so onTouch returns at once until a caller enables it.
     */
    public boolean enabled;
    public boolean animating;

    public static float clamp(float value, float min, float max) {
        return (value > max) ? max : ((value < min) ? min : value);
    }

    public ListAutoScroller(ListView view) {
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.stopTime = -1;
        scrollState.deltaTime = 0;
        this.listView = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float maxDimension = 1575.0F * density;
        // The top speed is 1575 dp rounded to whole pixels and divided by 1000, e.g. density 2
        // gives (int)(3150 + 0.5) / 1000 = 3.15; the minimum is 315 dp done the same way, 0.63 at
        // density 2.
        maxVelocity[0] = (int) (maxDimension + (float)0.5) / 1000F;
        maxVelocity[1] = (int) (maxDimension + (float)0.5) / 1000F;
        float minDimension = density * 315.0F;
        minVelocity[0] = (int) (minDimension + (float)0.5) / 1000F;
        minVelocity[1] = (int) (minDimension + (float)0.5) / 1000F;
        edgeMode = 1;
        maxEdges[0] = Float.MAX_VALUE;
        maxEdges[1] = Float.MAX_VALUE;
        // Edge zones are 20% of the touched view on each axis with no cap, the velocity factor is
        // 0.001 of the list size and both ramps last 500.
        relativeEdges[0] = (float) 0.2;
        relativeEdges[1] = (float) 0.2;
        acceleration[0] = (float) 0.001;
        acceleration[1] = (float) 0.001;
        startDelay = tapTimeout;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
        list = view;
    }

    /**
     * Returns a signed speed for one axis, negative near the start edge and positive near the far
     * one. For example, with size and listSize 1000, position 50 and density 2, the edge is 200
     * and squeeze1 = 1 - 50/200 = 0.75 while squeeze2 = 0. The interpolated diff is -0.5625, and
     * 0.5625 * 0.001 * 1000 is raised to the 0.63 minimum, giving -0.63.
     */
    public final float computeVelocity(float position, float size, float listSize, int axis) {
        float edge = relativeEdges[axis];
        edge = clamp(edge * size, 0, maxEdges[axis]);
        float squeeze1 = computeEdgeValue(position, edge);
        float squeeze2 = computeEdgeValue((size - position), edge);
        float squeezeDiff = squeeze2 - squeeze1;
        AccelerateInterpolator interpolator = this.interpolator;
        // AccelerateInterpolator with its default factor squares its input, so the magnitude is
        // interpolated and the sign put back afterwards.
        squeezeDiff = clamp(squeezeDiff < 0 ? -interpolator.getInterpolation(-squeezeDiff) : (squeezeDiff > 0 ? interpolator.getInterpolation(squeezeDiff) : 0), -1, 1);
        if (squeezeDiff == 0) return 0;
        return squeezeDiff > 0 ?
                clamp(squeezeDiff * (acceleration[axis] * listSize), minVelocity[axis], maxVelocity[axis]) :
                -clamp(-squeezeDiff * (acceleration[axis] * listSize), minVelocity[axis], maxVelocity[axis]);
    }

    /**
     * Modes 0 and 1 give 1 at the edge, falling linearly to 0 at interval. A negative position,
     * outside the view, gives 1 only in mode 1 while already scrolling. Mode 2 scales only outside
     * positions, e.g. -50 with interval 200 gives 0.25.
     */
    public final float computeEdgeValue(float position, float interval) {
        if (interval == 0) return 0;
        switch (edgeMode) {
            case 0:
            case 1: {
                if (position < interval) {
                    return (position >= 0) ? 1 - (position / interval) :
                            (scrolling && edgeMode == 1 ? 1 : 0);
                }
                break;
            }
            // Mode 2 with a non-negative position falls through to 0.
            case 2: { if (position < 0) return position / -interval;
            }
        }
        return 0;
    }

    public final void updateScroll() {
        // While animating is true a release only clears scrolling; otherwise it records where the
        // ramp-down begins.
        final boolean stop = animating;
        if (stop) scrolling = false;
        else {
            final ScrollState state = scrollState;
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            final long elapsed = currentTime - state.startTime;
            final int time = (int) elapsed;
            // The ramp-down length is the time since start clamped to [0, rampDownDuration], e.g.
            // 300 after start stays 300 and 900 becomes 500.
            state.effectiveRampDown = (time > state.rampDownDuration ? state.rampDownDuration : (time < 0 ? 0 : time));
            state.stopValue = state.getValueAt(currentTime);
            state.stopTime = currentTime;
        }
    }

    public final boolean canScroll() {
        final ScrollState state = scrollState;
        // The sign of the vertical target decides the direction; a zero velocity gives 0/0 = NaN,
        // which casts to 0, so no scroll starts.
        int direction = (int) (state.targetVelocityY / Math.abs(state.targetVelocityY));
        Math.abs(state.targetVelocityX);
        boolean canScroll = false;
        if (direction != 0) {
            final ListView list = this.list;
            final int count = list.getCount();
            if (count != 0) {
                final int childCount = list.getChildCount(); //count of items in view
                final int firstPosition = list.getFirstVisiblePosition();
                // Downward scrolling is possible while items lie past the last visible child or
                // that child reaches below the list. Upward scrolling is possible while the first
                // visible position is above 0 or the first child starts above the top.
                if (direction > 0)
                    canScroll = firstPosition + childCount < count || list.getChildAt(childCount - 1).getBottom() > list.getHeight();
                else if (direction < 0)
                    canScroll = firstPosition > 0 ||list.getChildAt(0).getTop() < 0;
            }
        }
        return canScroll;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                pressed = true;
                scrollScheduled = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: break;
            // Lifting or cancelling starts the ramp-down and returns false, so the view still
            // receives the event.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                updateScroll();
                return false;
            }
            default: return false;
        }
        final float x = event.getX(), y = event.getY();
        final int width = v.getWidth(), height = v.getHeight(), viewWidth = listView.getWidth(), viewHeight = listView.getHeight();
        final float xCursorVelocity = computeVelocity(x, width, viewWidth, 0), yCursorVelocity = computeVelocity(y, height, viewHeight, 1);
        final ScrollState state = scrollState;
        state.targetVelocityX = xCursorVelocity; state.targetVelocityY = yCursorVelocity;
        // A scroll starts only when none is running and the list can move in the vertical
        // direction.
        if (!scrolling && canScroll()) {
            if (scrollRunnable == null) scrollRunnable = new androidx.drawerlayout.widget.g_2(this, 17);
            scrolling = true;
            animating = true;
            // The first start after ACTION_DOWN is posted after startDelay, so a quick tap doesn't
            // scroll; later starts in the same gesture run at once.
            if (!scrollScheduled && startDelay > 0) {
                View view = listView;
                final androidx.drawerlayout.widget.g_2 runnable = scrollRunnable;
                final WeakHashMap map = i1_2.a;
                view.postOnAnimationDelayed(runnable, (long) startDelay);
            } else scrollRunnable.run();
            scrollScheduled = true;
        }
        return false;
    }
}
