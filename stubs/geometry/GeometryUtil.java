package geometry;

/** Stand-in for material's MathUtils: distance from a point to the farthest corner of a rectangle. */
public final class GeometryUtil {
    private GeometryUtil() {
    }

    public static float distanceToFurthestCorner(float pointX, float pointY, float width, float height) {
        float d1 = (float) Math.hypot(pointX, pointY);
        float d2 = (float) Math.hypot(pointX - width, pointY);
        float d3 = (float) Math.hypot(pointX - width, pointY - height);
        float d4 = (float) Math.hypot(pointX, pointY - height);
        return Math.max(Math.max(d1, d2), Math.max(d3, d4));
    }
}
