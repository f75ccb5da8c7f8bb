/*
 * Shows red-envelope records in two tabs, received and sent, each backed by an
 * EnvelopeRecordsFragment that gets its list kind from an int "type" argument. getViewBinding
 * inflates the layout and checks every required view, throwing with the missing view's name.
 * initView builds the two fragments, puts them into a ViewPager2 with swiping off, and links the
 * TabLayout to the pager through TabPagerMediator using the title array. Clicks on backIv go to an
 * ActivityClickListener.
 */
package com.chat.redenvelop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Preconditions$zzc;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import ui.tabs.TabPagerAdapter;

import app.image.ViewClickUtils;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;
import com.google.android.material.tabs.TabLayout;

import databinding.ActEnvelopRecodersBinding;

import envelope.TabTitleStrategy;

import java.util.ArrayList;
import java.util.List;

import listener.ActivityClickListener;

import tabs.TabPagerMediator;

import app.net.dns.AppUtils;
import app.net.dns.ViewBindings;

/**
 * 红包记录页面
 */
public class EnvelopeRecordsActivity extends WKBaseActivity<ActEnvelopRecodersBinding> {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final ActEnvelopRecodersBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_envelop_recoders, null, false);
        // id tracks the view being looked up, so a failure reports the first view that was not
        // found.
        int id = R.id.backIv;
        AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(id, view);
        if (backIv != null) {
            id = R.id.tabType;
            TabLayout tabType = (TabLayout) ViewBindings.findChildViewById(id, view);
            if (tabType != null) {
                id = R.id.vpEnvelope;
                ViewPager2 vpEnvelope = (ViewPager2) ViewBindings.findChildViewById(id, view);
                if (vpEnvelope != null) {
                    id = R.id.walletTopBg;
                    // walletTopBg must exist, but it is not kept in the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(id, view) != null) {
                        return new ActEnvelopRecodersBinding((LinearLayout) view, backIv, tabType, vpEnvelope);
                    }
                }
            }
        }
        // A required view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(Preconditions$zzc.b("")
                .concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The listener is built from this activity and 17.
        ViewClickUtils.bindClick(wkVBinding.backIv, new ActivityClickListener(this, 17));
    }

    @Override
    public final void initView() {
        super.initView();
        AppUtils.setLightStatusBarIcons(getWindow());
        // Title order must match fragment order: index 0 is received (type 0) and index 1 is sent
        // (type 1).
        String[] tabTypeArray = new String[]{getString(R.string.red_envelop_received), getString(R.string.red_envelop_send)};
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);//type 列表类型:0=收，1=发
        EnvelopeRecordsFragment fragment1 = new EnvelopeRecordsFragment();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        EnvelopeRecordsFragment fragment2 = new EnvelopeRecordsFragment();
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        // With swiping disabled, tapping a tab is the only way to change pages.
        wkVBinding.vpEnvelope.setUserInputEnabled(false);//取消滑动
        wkVBinding.vpEnvelope.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        // Created after setAdapter, so the pager already holds both fragments when the mediator is
        // attached.
        new TabPagerMediator(wkVBinding.tabType, wkVBinding.vpEnvelope, new TabTitleStrategy(tabTypeArray, 0)).attach();
    }
}
