package annotations;

/** Stand-in for kotlin-reflect's annotation descriptor (R8-renamed). */
public class AnnotationModel {
}
