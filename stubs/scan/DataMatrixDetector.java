package scan;

import com.google.zxing.ResultPoint;

import o8.j0_2;
import wb.b_2;

/** Stand-in for ZXing's Data Matrix Detector helpers (names as the app calls them). */
public class DataMatrixDetector {
    public final b_2 image;
    public final Object rectangleDetector;

    public DataMatrixDetector(b_2 image) {
        this.image = image;
        this.rectangleDetector = new j0_2(image);
    }

    /** Point {@code from} moved 1/{@code div} of the way towards {@code to}. */
    public static ResultPoint shiftPoint(ResultPoint from, ResultPoint to, int div) {
        float x = (to.x - from.x) / (div + 1);
        float y = (to.y - from.y) / (div + 1);
        return new ResultPoint(from.x + x, from.y + y);
    }

    /** Point moved one pixel away from the center. */
    public static ResultPoint moveAway(ResultPoint point, float fromX, float fromY) {
        float x = point.x;
        float y = point.y;
        x = x < fromX ? x - 1 : x + 1;
        y = y < fromY ? y - 1 : y + 1;
        return new ResultPoint(x, y);
    }

    public boolean isValid(ResultPoint p) {
        return p.x >= 0 && p.x < image.a && p.y > 0 && p.y < image.b;
    }

    /** Number of black/white transitions on the line between the two points. */
    public int countTransitions(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = Math.min(image.b - 1, (int) to.y);
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        boolean inBlack = image.c(steep ? fromY : fromX, steep ? fromX : fromY);
        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = image.c(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return transitions;
    }
}
