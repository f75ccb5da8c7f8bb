package media;

/** Options of one image load: the placeholder drawable (0: none) and the blur radius (0: no blur). */
public class ImageLoadOptions {
    public int placeholder;
    public float blurRadius;

    public ImageLoadOptions() {
    }

    public ImageLoadOptions(ImageLoadOptions other) {
        this.placeholder = other.placeholder;
        this.blurRadius = other.blurRadius;
    }
}
