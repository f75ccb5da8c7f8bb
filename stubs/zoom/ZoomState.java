package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/** Stand-in for PhotoView's attacher (name as the app calls it): the image view and its display matrix. */
public class ZoomState {
    public final ImageView imageView;
    public final Matrix matrix = new Matrix();

    public ZoomState(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Shows the image with the matrix. */
    public void applyMatrix() {
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }
}
