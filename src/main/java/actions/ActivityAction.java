package actions;

/** R8-merged action on an activity; {@code kind} selects it. */
public final class ActivityAction {
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
