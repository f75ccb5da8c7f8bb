package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;

/**
 * Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (obfuscated name as the app calls it): each page is
 * the fragment createFragment makes for it, added once to the fragment manager (kept by item id) and its view shown
 * in the page container.
 */
public abstract class f_2 extends RecyclerView.Adapter<FragmentViewHolder> {
    private final y0_2 fragmentManager;
    private final p_2 lifecycle;
    private final HashMap<Long, Fragment> fragments = new HashMap<>();

    public f_2(y0_2 fragmentManager, p_2 lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Whether a fragment of this id is still among the items (the library's default for position ids). */
    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        Fragment fragment = fragments.get(itemId);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(itemId, fragment);
        }
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(fragment, "f" + itemId).commitNow();
        }
        View view = fragment.getView();
        ViewGroup container = holder.getContainer();
        if (view != null && view.getParent() != container) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        holder.getContainer().removeAllViews();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly");
    }
}
