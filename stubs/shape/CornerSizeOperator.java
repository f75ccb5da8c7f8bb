package shape;

/** Stand-in for Material's shape corner-size operator: maps one corner size to another (R8-renamed package). */
public interface CornerSizeOperator {
    CornerSize transform(CornerSize cornerSize);
}
