package app.message.holder;

/** Callback of the "forwarded" tip bar: nothing to do when it shows or goes. */
public class FloatIconListener {
}
