package envelope;

import com.google.android.material.tabs.TabLayout;

/** Names the tabs of a tab/pager pair: tab {@code position} gets {@code titles[position]}. */
public final class TabTitleStrategy {
    public final String[] titles;
    public final int kind;

    public TabTitleStrategy(String[] titles, int kind) {
        this.titles = titles;
        this.kind = kind;
    }

    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (titles != null && position >= 0 && position < titles.length) {
            tab.setText(titles[position]);
        }
    }
}
