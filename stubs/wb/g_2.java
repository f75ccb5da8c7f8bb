/*
 * Builds a matrix that maps one quadrilateral onto another, as ZXing does: it takes the adjoint of
 * the first quad's square map as its inverse and multiplies the second quad's square map by it.
 */
package wb;

import barcode.PerspectiveTransform;

/**
 * Stand-in for ZXing's PerspectiveTransform (obfuscated names as the app calls them): the same matrix as
 * barcode.PerspectiveTransform, which the app's grid sampler reads.
 */
public final class g_2 extends PerspectiveTransform {
    private g_2(float a11, float a21, float a31, float a12, float a22, float a32, float a13, float a23, float a33) {
        super(a11, a21, a31, a12, a22, a32, a13, a23, a33);
    }

    /** quadrilateralToQuadrilateral: maps the first four points onto the second four. */
    public static g_2 a(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3,
            float x0p, float y0p, float x1p, float y1p, float x2p, float y2p, float x3p, float y3p) {
        g_2 qToS = squareToQuadrilateral(x0, y0, x1, y1, x2, y2, x3, y3).buildAdjoint();
        g_2 sToQ = squareToQuadrilateral(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p);
        return sToQ.times(qToS);
    }

    /**
     * This is private in this stub, whereas ZXing makes squareToQuadrilateral public.
     */
    private static g_2 squareToQuadrilateral(float x0, float y0, float x1, float y1, float x2, float y2,
            float x3, float y3) {
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        if (dx3 == 0.0f && dy3 == 0.0f) {
            return new g_2(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0f, 0.0f, 1.0f);
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        float denominator = dx1 * dy2 - dx2 * dy1;
        float a13 = (dx3 * dy2 - dx2 * dy3) / denominator;
        float a23 = (dx1 * dy3 - dx3 * dy1) / denominator;
        return new g_2(x1 - x0 + a13 * x1, x3 - x0 + a23 * x3, x0, y1 - y0 + a13 * y1, y3 - y0 + a23 * y3, y0,
                a13, a23, 1.0f);
    }

    private g_2 buildAdjoint() {
        return new g_2(a22 * a33 - a23 * a32, a23 * a31 - a21 * a33, a21 * a32 - a22 * a31,
                a13 * a32 - a12 * a33, a11 * a33 - a13 * a31, a12 * a31 - a11 * a32,
                a12 * a23 - a13 * a22, a13 * a21 - a11 * a23, a11 * a22 - a12 * a21);
    }

    private g_2 times(g_2 other) {
        return new g_2(a11 * other.a11 + a21 * other.a12 + a31 * other.a13,
                a11 * other.a21 + a21 * other.a22 + a31 * other.a23,
                a11 * other.a31 + a21 * other.a32 + a31 * other.a33,
                a12 * other.a11 + a22 * other.a12 + a32 * other.a13,
                a12 * other.a21 + a22 * other.a22 + a32 * other.a23,
                a12 * other.a31 + a22 * other.a32 + a32 * other.a33,
                a13 * other.a11 + a23 * other.a12 + a33 * other.a13,
                a13 * other.a21 + a23 * other.a22 + a33 * other.a23,
                a13 * other.a31 + a23 * other.a32 + a33 * other.a33);
    }
}
