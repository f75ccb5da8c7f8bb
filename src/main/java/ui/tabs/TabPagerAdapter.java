/*
 * Adapter serving a list of fragments by position, with each item ID taken from that fragment's
 * hashCode so identity can be checked through containsItem. setFragments replaces the list,
 * rebuilds the IDs in the same order and signals that the whole range changed.
 */
package ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.p_2;
import androidx.viewpager2.adapter.f_2;

import com.chat.uikit.TabActivity;

import java.util.ArrayList;
import java.util.HashSet;

public final class TabPagerAdapter extends f_2 {
    public TabPagerAdapter(
                           y0_2 fragmentManager,
                           p_2 lifecycle,
                           ArrayList initialFragments) {
        super(fragmentManager, lifecycle);
        setFragments(initialFragments);
    }

    public ArrayList fragments;
    public final ArrayList itemIds = new ArrayList<>();
    public final HashSet knownIds = new HashSet<>();

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // IDs are stored as boxed Long, so the long argument autoboxes to a Long and contains
        // matches by value.
        return itemIds.contains(itemId);
    }

    public TabPagerAdapter(TabActivity activity, ArrayList initialFragments) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        setFragments(initialFragments);
    }

    public void setFragments(ArrayList fragments2) {
        // The previous list is emptied only when a different list is passed; clearing when the
        // same list comes back would wipe the new contents.
        if (fragments != null && fragments != fragments2) {
            fragments.clear();
        }
        fragments = fragments2;
        itemIds.clear();
        for (int i = 0; i < fragments2.size(); i++) {
            long itemId = ((Fragment) fragments2.get(i)).hashCode();
            itemIds.add(itemId);
        }
        notifyItemRangeChanged(0, fragments2.size());
    }
}
