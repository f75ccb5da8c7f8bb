/*
 * Screen for sending a red envelope, with two tabs that each hold a SendEnvelopeFragment, one for
 * EQUAL_SPLIT and one for LUCKY_SPLIT. initView reads the WKChannel from the Intent's "channel"
 * extra and hands the same value to both fragments through their argument bundles. It then sets up
 * a pager that cannot be swiped and links it to the TabLayout. setTitle always replaces the base
 * title with the send text.
 */
package com.chat.redenvelop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Preconditions$zzc;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import ui.tabs.TabPagerAdapter;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.fragment.SendEnvelopeFragment;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.wukongim.entity.WKChannel;

import databinding.ActGroupSendEnvelopeBinding;

import envelope.TabTitleStrategy;

import java.util.ArrayList;
import java.util.List;

import tabs.TabPagerMediator;

import app.net.dns.ViewBindings;

/**
 * 塞红包界面
 */
public class GroupSendActivity extends WKBaseActivity<ActGroupSendEnvelopeBinding> {
    public static final int DEFAULT_STATE = 0;

    /**
     * Read once in initView before the bundles are built; if the extra is missing, both fragments
     * receive the same null.
     */
    public WKChannel channel;

    @Override
    public final ActGroupSendEnvelopeBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_group_send_envelope, null, false);
        // id follows each lookup so the exception below names the first missing view.
        int id = R.id.tabType;
        TabLayout tabType = (TabLayout) ViewBindings.findChildViewById(id, view);
        if (tabType != null) {
            id = R.id.tvBottom;
            // tvBottom must be present, but the binding does not keep it.
            if ((TextView) ViewBindings.findChildViewById(id, view) != null) {
                id = R.id.vpEnvelope;
                ViewPager2 vpEnvelope = (ViewPager2) ViewBindings.findChildViewById(id, view);
                if (vpEnvelope != null) {
                    return new ActGroupSendEnvelopeBinding((LinearLayout) view, tabType, vpEnvelope);
                }
            }
        }
        // A required view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(Preconditions$zzc.b("")
                .concat(resourceName));
    }

    @Override
    public final void initView() {
        super.initView();
        channel = getParcelableExtraSafe(getIntent(), "channel", WKChannel.class);
        // Index 0 is the normal tab for EQUAL_SPLIT and index 1 is the luck tab for LUCKY_SPLIT,
        // matching the order the fragments are added below.
        String[] strings = new String[]{getString(R.string.normal_tab_text), getString(R.string.luck_tab_text)};
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "EQUAL_SPLIT");//均分类型（EQUAL_SPLIT：普通包, LUCKY_SPLIT：拼手气包）
        bundle1.putParcelable("channel",channel);
        SendEnvelopeFragment fragment1 = new SendEnvelopeFragment();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "LUCKY_SPLIT");
        // Both bundles carry the same channel; only the split type differs between the two
        // fragments.
        bundle2.putParcelable("channel",channel);
        SendEnvelopeFragment fragment2 = new SendEnvelopeFragment();
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        wkVBinding.vpEnvelope.setUserInputEnabled(false);//取消滑动
        wkVBinding.vpEnvelope.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        // The mediator is attached after the adapter is set, so both pages already exist.
        new TabPagerMediator(wkVBinding.tabType, wkVBinding.vpEnvelope, new TabTitleStrategy(strings, 1)).attach();
    }

    @Override
    public final void setTitle(TextView tvTitle) {
        super.setTitle(tvTitle);
        // Overrides whatever text super.setTitle put in place.
        tvTitle.setText(R.string.send_red_envelope);
    }

}
