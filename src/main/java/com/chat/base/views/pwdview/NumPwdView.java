package com.chat.base.views.pwdview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.passcode.NumPadClickListener;

/**
 * Six-digit password entry: six boxes filled from a number pad (keys 1-9, blank, 0, delete). The digits typed so far
 * are {@link #getNumPwd()}.
 */
public class NumPwdView extends LinearLayout {
    public final EditText[] editTexts = new EditText[6];
    /** The pad's keys: maps with "name" (the digit, "" for the blank and the delete key). */
    public final List<Map<String, String>> keyList = new ArrayList<>();
    /** Index of the last filled box, -1 when empty. */
    public int currentIndex = -1;
    public String pwdText = "";
    public final GridView keyboardView;

    public NumPwdView(Context context) {
        this(context, null);
    }

    public NumPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < editTexts.length; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setGravity(Gravity.CENTER);
            box.setFocusable(false);
            box.setCursorVisible(false);
            editTexts[i] = box;
            boxes.addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 1; i <= 12; i++) {
            Map<String, String> key = new HashMap<>();
            if (i < 10) {
                key.put("name", String.valueOf(i));
            } else if (i == 11) {
                key.put("name", "0");
            } else {
                key.put("name", "");
            }
            keyList.add(key);
        }
        keyboardView = new GridView(context);
        keyboardView.setNumColumns(3);
        keyboardView.setAdapter(new SimpleAdapter(context, keyList, android.R.layout.simple_list_item_1,
                new String[]{"name"}, new int[]{android.R.id.text1}));
        keyboardView.setOnItemClickListener(new NumPadClickListener(this));
        addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The digits in the boxes. */
    public String getNumPwd() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : editTexts) {
            sb.append(box.getText().toString().trim());
        }
        return sb.toString();
    }
}
