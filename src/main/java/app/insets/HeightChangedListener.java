package app.insets;

/** Told the height taken at the bottom of the window (keyboard or navigation bar). */
public interface HeightChangedListener {
    void onHeightChanged(int height);
}
