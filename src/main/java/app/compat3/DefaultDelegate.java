package app.compat3;

/** The delegate a wrapped delegate uses when its kind names no other. */
public class DefaultDelegate {
}
