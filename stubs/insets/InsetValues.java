package insets;

import graphics.EdgeInsets;

/** Stand-in for androidx's Insets.NONE as the material code compares against it. */
public final class InsetValues {
    public static final EdgeInsets EMPTY = EdgeInsets.NONE;

    private InsetValues() {
    }
}
