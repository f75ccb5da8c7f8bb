package shape;

/** Stand-in for Material's clamped corner size: a size limited to half the shape (R8-renamed package). */
public class ClampedCornerSize implements CornerSize {
    public final float target;

    public ClampedCornerSize(float target) {
        this.target = target;
    }
}
