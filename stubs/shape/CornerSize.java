package shape;

/** Stand-in for Material's corner size of a shape (R8-renamed package). */
public interface CornerSize {
}
