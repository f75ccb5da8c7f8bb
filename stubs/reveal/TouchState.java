/*
 * Unlike Material's RevealInfo, it has no invalid-radius marker or set method.
 */
package reveal;

/** Stand-in for material's CircularRevealWidget.RevealInfo. */
public class TouchState {
    public float centerX;
    public float centerY;
    public float radius;

    public TouchState(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public TouchState(TouchState other) {
        this(other.centerX, other.centerY, other.radius);
    }
}
