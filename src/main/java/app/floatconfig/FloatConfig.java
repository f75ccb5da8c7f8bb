package app.floatconfig;

/** Options of a floating window (defaults: draggable, not docked to an edge). */
public class FloatConfig {
    public boolean dragEnable = true;
    public boolean dockToEdge;
}
