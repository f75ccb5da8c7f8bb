package mapping;

/** Stand-in for Guava's Function as the app calls it: apply, also called as map. */
public interface Mapper {
    Object apply(Object input);

    default Object map(Object input) {
        return apply(input);
    }
}
