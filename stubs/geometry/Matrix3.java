package geometry;

/** Stand-in for a library's 3x3 transform matrix (R8-renamed). */
public class Matrix3 {
    public final float[] values = new float[9];
}
