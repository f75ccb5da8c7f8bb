package app.image;

/** A JVM member signature: a field or a method (see mg.FieldRef, mg.MethodRef). */
public abstract class MemberRef {
}
