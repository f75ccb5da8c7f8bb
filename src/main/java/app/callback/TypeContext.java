package app.callback;

/** Context of a type resolution step (reflection helper). */
public class TypeContext {
}
