package app.binding;

/** View binding of an activity layout (the binding type of WKBaseActivity screens). */
public interface LayoutBinding extends b2.a_2 {
}
