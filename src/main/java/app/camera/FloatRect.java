/*
 * Immutable rectangle of four float edges that also serves as a d2_2, whose accessors map c to
 * left, a to top, b to right and d to bottom. fromRect copies any d2_2 through that mapping, and
 * equals and hashCode compare the raw float bits of the edges.
 */
package app.camera;

import androidx.camera.core.d2_2;
import androidx.core.util.Preconditions$zzc;

public final class FloatRect implements d2_2 {

    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    /**
     * Reads c, a, b, d to feed the constructor's left, top, right, bottom order; a different call
     * order would silently transpose edges.
     */
    public static FloatRect fromRect(d2_2 rect) {
        return new FloatRect(rect.c(), rect.a(), rect.b(), rect.d());
    }


    public final float a() {
        return top;
    }


    public final float b() {
        return right;
    }


    public final float c() {
        return left;
    }


    public final float d() {
        return bottom;
    }


    public final boolean equals(Object obj) {
        boolean flag = true;
        if (this != obj) {
            if (!(obj instanceof FloatRect)) {
                flag = false;
            } else {
                obj = (FloatRect) obj;
                // Comparing floatToIntBits instead of using == makes two NaN edges equal and 0.0f
                // differ from -0.0f, which keeps equals consistent with hashCode.
                if (Float.floatToIntBits(left) == Float.floatToIntBits(((FloatRect) (obj)).left) && Float.floatToIntBits(top) == Float.floatToIntBits(((FloatRect) (obj)).top) && Float.floatToIntBits(right) == Float.floatToIntBits(((FloatRect) (obj)).right) && Float.floatToIntBits(bottom) == Float.floatToIntBits(((FloatRect) (obj)).bottom)) {
                    return flag;
                }
                return false;
            }
        }
        return flag;
    }


    public final int hashCode() {
        // Folds the edges in order left, top, right, bottom; each step multiplies the running
        // value by 1000003 and XORs in the next edge's bits.
        return (((Float.floatToIntBits(left) ^ 0xf4243) * 1000003 ^ Float.floatToIntBits(top)) * 1000003 ^ Float.floatToIntBits(right)) * 1000003 ^ Float.floatToIntBits(bottom);
    }


    public final String toString() {
        return (new StringBuilder(Preconditions$zzc.b(""))).append(left).append(Preconditions$zzc.b("")).append(top).append(Preconditions$zzc.b("")).append(right).append(Preconditions$zzc.b("")).append(bottom).append("").toString();
    }
}
