/*
 * The random button's DispatchClickListener is built with kind 6, this activity and a single
 * Random that every tap reuses. onRandomClick writes into resultTv, which initView must create
 * before any tap.
 */
package com.chat.uikit.setting;

import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.uikit.R;

import java.util.Random;

import app.chat.action.DispatchClickListener;

/** Developer test screen: the random button (DispatchClickListener kind 6) shows a random number. */
public class TestActivity extends SimpleScreenActivity {
    public TextView resultTv;

    /**
     * nextInt(1000) gives a value from 0 to 999 inclusive.
     */
    public static void onRandomClick(TestActivity activity, Random random) {
        activity.resultTv.setText(String.valueOf(random.nextInt(1000)));
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_test);
    }

    @Override
    public void initView() {
        resultTv = new TextView(this);
        content.addView(resultTv);
        addButton(R.string.me_random, new DispatchClickListener(6, this, new Random()));
    }
}
