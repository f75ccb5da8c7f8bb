package dialogs;

/** Dialog showing a zoom percentage. */
public final class PercentDialog {
    public float percent;

    public static void updatePercent(PercentDialog dialog, float scale) {
        dialog.percent = scale;
    }
}
