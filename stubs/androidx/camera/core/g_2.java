package androidx.camera.core;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/** Stand-in for a CameraX resolution info value (obfuscated name as the app calls it): a rotation, b crop rect, c size. */
public final class g_2 {
    public final int a;
    public final Rect b;
    public final Size c;

    public g_2(int rotationDegrees, Rect cropRect, Size resolution) {
        this.a = rotationDegrees;
        this.b = cropRect;
        this.c = resolution;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof g_2)) {
            return false;
        }
        g_2 other = (g_2) obj;
        return a == other.a && Objects.equals(b, other.b) && Objects.equals(c, other.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{rotationDegrees=" + a + ", cropRect=" + b + ", resolution=" + c + "}";
    }
}
