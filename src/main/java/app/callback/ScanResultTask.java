package app.callback;

import android.graphics.Bitmap;

/** Hands a QR read of a sheet image back to the sheet on the main thread ({@code kind} 6). */
public final class ScanResultTask implements Runnable {
    public final int kind;
    public final String result;
    public final Bitmap[] bitmaps;
    public final Bitmap bitmap;
    public final Object cell;

    public ScanResultTask(int kind, String result, Bitmap[] bitmaps, Bitmap bitmap, Object cell) {
        this.kind = kind;
        this.result = result;
        this.bitmaps = bitmaps;
        this.bitmap = bitmap;
        this.cell = cell;
    }

    @Override
    public void run() {
        if (bitmaps != null && bitmaps.length > 0 && result != null && !result.isEmpty()) {
            bitmaps[0] = bitmap;
        }
    }
}
