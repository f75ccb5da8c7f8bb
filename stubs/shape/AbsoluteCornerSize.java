package shape;

/** Stand-in for Material's absolute corner size: a fixed size in pixels (R8-renamed package). */
public class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
