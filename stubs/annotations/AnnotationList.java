package annotations;

/** Stand-in for kotlin-reflect's Annotations (R8-renamed). */
public interface AnnotationList {
    boolean isEmpty();
}
