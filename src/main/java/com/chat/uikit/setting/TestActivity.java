package com.chat.uikit.setting;

import java.util.Random;

import com.chat.base.base.SimpleScreenActivity;

/** Developer test screen (plain). */
public class TestActivity extends SimpleScreenActivity {
    public static void onRandomClick(TestActivity activity, Random random) {
    }

    @Override
    protected CharSequence screenTitle() {
        return "Test";
    }
}
