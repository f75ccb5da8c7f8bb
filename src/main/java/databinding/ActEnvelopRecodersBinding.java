/*
 * Keeps the envelope records screen's views: a back image, a TabLayout and a ViewPager2, all set
 * once in the constructor. getRoot hands back the outer LinearLayout.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of the envelope records screen (layout act_envelop_recoders). */
public final class ActEnvelopRecodersBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final AppCompatImageView backIv;
    public final TabLayout tabType;
    public final ViewPager2 vpEnvelope;

    /**
     * The tab row and the pager are stored side by side; the binding itself does not link them.
     */
    public ActEnvelopRecodersBinding(LinearLayout rootView, AppCompatImageView backIv, TabLayout tabType,
                                     ViewPager2 vpEnvelope) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.tabType = tabType;
        this.vpEnvelope = vpEnvelope;
    }

    @Override
    public LinearLayout getRoot() {
        // The same instance that was passed to the constructor.
        return rootView;
    }
}
