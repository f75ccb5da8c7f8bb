package com.chat.scan;

import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;

/** Shows a scanned text that is not a link or an app code ("result" extra). */
public class WKScanOtherResultActivity extends SimpleScreenActivity {
    @Override
    public void initView() {
        TextView text = new TextView(this);
        text.setTextIsSelectable(true);
        String result = getIntent().getStringExtra("result");
        text.setText(result == null ? "" : result);
        content.addView(text);
    }

    @Override
    protected CharSequence screenTitle() {
        return "Scan result";
    }
}
