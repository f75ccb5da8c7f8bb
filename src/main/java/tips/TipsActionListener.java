package tips;

/** Buttons of a tips dialog. */
public interface TipsActionListener {

    void onPositiveClick();

    void onNegativeClick();
}
