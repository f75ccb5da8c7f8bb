package common;

/** Choice of an option (its index). */
public interface OptionListener {
    void onSwitchChanged(int index);
}
