package app.floatconfig;

/** Options of a floating window (defaults: draggable, not docked to an edge). */
public class FloatConfig {
}
