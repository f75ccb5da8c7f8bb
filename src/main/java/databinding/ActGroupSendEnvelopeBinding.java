package databinding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of the group send screen (layout act_group_send_envelope): the normal / lucky tabs and pages. */
public final class ActGroupSendEnvelopeBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final TabLayout tabType;
    public final ViewPager2 vpEnvelope;

    public ActGroupSendEnvelopeBinding(LinearLayout rootView, TabLayout tabType, ViewPager2 vpEnvelope) {
        this.rootView = rootView;
        this.tabType = tabType;
        this.vpEnvelope = vpEnvelope;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
