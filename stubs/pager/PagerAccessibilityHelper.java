package pager;

/** Stand-in for ViewPager2's accessibility provider as the app reads it: the pager it serves. */
public class PagerAccessibilityHelper {
    public Object viewPager;

    public PagerAccessibilityHelper(Object viewPager) {
        this.viewPager = viewPager;
    }
}
