/*
 * Lets a dialog react to touches outside its content. Each touch on the watched view is tested
 * against the content view's bounds, shifted by the frame's left and top. Touches inside are
 * passed on untouched, and touches outside are copied and handed to the dialog's onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int touchSlop;
    public final int top;
    public final int left;

    /**
     * Only the frame's left and top are kept; onTouch adds them to the content bounds it measures.
     */
    public OutsideTouchListener(Dialog dialog, Rect frame) {
        this.dialog = dialog;
        this.left = frame.left;
        this.top = frame.top;
        touchSlop = ViewConfiguration.get(this.dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The hit rectangle is rebuilt on every touch, so later layout changes of the content view
        // are picked up.
        View decorView = view.findViewById(android.R.id.content);
        RectF frame = new RectF(left + decorView.getLeft(),
                top + decorView.getTop(),
                left + decorView.getLeft() + decorView.getWidth(),
                top + decorView.getTop() + decorView.getHeight());

        if (frame.contains(event.getX(), event.getY())) {
            // Inside, just pass through
            return false;
        }

        // Copy the event for the dialog; a release becomes an outside touch.
        MotionEvent outside = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outside.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Older platforms: report a down event just beyond the touch slop.
            outside.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 16 the copy lands at (-17, -17). On these platforms every outside
            // event, release or not, is sent as a down.
            outside.setLocation(-(touchSlop + 1), -(touchSlop + 1));
        }

        // The dialog's answer becomes this listener's return value, which decides whether the
        // event counts as consumed.
        view.performClick();
        // Offer MotionEvent to our dialog.
        return dialog.onTouchEvent(outside);
    }
}
