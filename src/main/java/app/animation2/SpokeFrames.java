package app.animation2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.PathParser;

import java.util.ArrayList;
import java.util.List;

/** The spinner's shapes over time: each frame is a path (SVG path data) shown from its start time (ms) on. */
public final class SpokeFrames {
    private final List<Path> paths = new ArrayList<>();
    private final List<Float> times = new ArrayList<>();

    public void addFrame(String pathData, float startMs) {
        Path path = null;
        if (pathData != null && !pathData.isEmpty()) {
            try {
                path = PathParser.createPathFromPathData(pathData);
            } catch (RuntimeException ignored) {
                path = null;
            }
        }
        paths.add(path);
        times.add(startMs);
    }

    /** Draws the last frame whose start time has come (time in ms within the cycle). */
    public void draw(Canvas canvas, Paint paint, float timeMs) {
        Path current = null;
        boolean found = false;
        for (int i = 0; i < times.size(); i++) {
            if (timeMs >= times.get(i)) {
                current = paths.get(i);
                found = true;
            }
        }
        if (!found && !paths.isEmpty()) {
            current = paths.get(0);
        }
        if (current != null) {
            canvas.drawPath(current, paint);
        }
    }
}
