package app.insets;

/** Insets on the four sides (androidx's Insets): made from the platform's insets of an animation bound. */
public final class InsetBound {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetBound(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetBound from(android.graphics.Insets insets) {
        return new InsetBound(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
