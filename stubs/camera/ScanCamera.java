package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

/**
 * Stand-in for the device's camera as the QR scanner reads it: the host has no camera, so the frames are those of an
 * image file of this machine that the setting {@code app.scan.image} names (none: no frames). Each frame is the
 * image's luminance plane (one byte a pixel, as a camera's YUV frame starts), handed to the listener on the
 * camera's own thread about once a second until the listener took one or the camera is stopped.
 */
public final class ScanCamera {
    /** Receives the frames; true when the frame was used and no more are wanted. */
    public interface FrameListener {
        boolean onFrame(int width, int height, byte[] luminance);
    }

    private volatile boolean running = true;

    private ScanCamera() {
    }

    public static ScanCamera open(FrameListener listener) {
        ScanCamera camera = new ScanCamera();
        String path = System.getProperty("app.scan.image", "");
        if (path.isEmpty()) {
            return camera;
        }
        Thread thread = new Thread(() -> {
            Bitmap image = BitmapFactory.decodeFile(path);
            if (image == null) {
                return;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luminance = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int pixel = pixels[i];
                luminance[i] = (byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114)
                        / 1000);
            }
            while (camera.running && !listener.onFrame(width, height, luminance)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "scan camera");
        thread.setDaemon(true);
        thread.start();
        return camera;
    }

    public void stop() {
        running = false;
    }
}
