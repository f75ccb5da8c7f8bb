package toggle;

/** Holds an on/off state. */
public class ToggleHolder {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
