package scan;

import com.google.zxing.NotFoundException;

import app.callback2.ChatDispatcher;
import o8.j0_2;
import wb.b_2;

/**
 * Stand-in for ZXing's Data Matrix Detector helpers (names as the app calls them): the walks are the app's own
 * detector's (ChatDispatcher on a BitMatrix).
 */
public class DataMatrixDetector {
    public final ChatDispatcher detector;
    public final Object rectangleDetector;

    public DataMatrixDetector(b_2 image) throws NotFoundException {
        this.detector = new ChatDispatcher(image);
        this.rectangleDetector = new j0_2(image);
    }

    /** Point {@code from} moved 1/({@code div} + 1) of the way towards {@code to}. */
    public static ResultPoint shiftPoint(ResultPoint from, ResultPoint to, int div) {
        com.google.zxing.ResultPoint point = ChatDispatcher.interpolatePoint(from, to, div);
        return new ResultPoint(point.getX(), point.getY());
    }

    /** Point moved one pixel away from the center. */
    public static ResultPoint moveAway(ResultPoint point, float fromX, float fromY) {
        com.google.zxing.ResultPoint moved = ChatDispatcher.nudgePoint(point, fromX, fromY);
        return new ResultPoint(moved.getX(), moved.getY());
    }

    public boolean isValid(ResultPoint p) {
        return detector.isInside(p);
    }

    /** Number of black/white transitions on the line between the two points. */
    public int countTransitions(ResultPoint from, ResultPoint to) {
        return detector.countTransitions(from, to);
    }
}
