package approximation;

/** Stand-in for kotlin-reflect's captured-type approximation (R8-renamed); plain. */
public final class TypeApproximator {
    private TypeApproximator() {
    }

    public static Bounds approximateCapturedTypes(Object type) {
        return new Bounds(type, type);
    }

    /** Lower and upper bound of an approximated type. */
    public static final class Bounds {
        public final Object lower;
        public final Object upper;

        public Bounds(Object lower, Object upper) {
            this.lower = lower;
            this.upper = upper;
        }
    }
}
