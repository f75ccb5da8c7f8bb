package sheets;

/** Stand-in for material's BottomSheetBehavior insets handling. */
public class InsetsReceiver {
    public Object firstInset;
    public Object secondInset;
    public Object thirdInset;

    public void applyInsets() {
    }
}
