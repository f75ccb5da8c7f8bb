/*
 * Builds one tab per pager page and keeps tab and page selection in step; unlike material's
 * TabLayoutMediator, attach does not refuse a second call and does not rebuild the tabs when the
 * adapter's data changes.
 */
package tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import envelope.TabTitleStrategy;

/**
 * Stand-in for material's TabLayoutMediator: one tab per page of the pager, named by the strategy; selecting a tab
 * shows its page and a page change selects its tab.
 */
public final class TabPagerMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabTitleStrategy strategy;

    public TabPagerMediator(TabLayout tabLayout, ViewPager2 viewPager, TabTitleStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public void attach() {
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabPagerMediator attached before the ViewPager2 has an adapter");
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, i == viewPager.getCurrentItem());
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) {
                    tabLayout.selectTab(tab);
                }
            }
        });
    }
}
