package app.callback2;

/** Holds the pager a page-scroll accessibility action moves. */
public class ViewPagerHolder {
    public Object viewPager;

    public ViewPagerHolder(Object viewPager) {
        this.viewPager = viewPager;
    }
}
