/*
 * Edits the remark for the friend named by the "uid" extra. initView loads that user's personal
 * channel into channel and prefills the field with the "remark" extra. save() posts uid and the
 * trimmed remark to ContactsService.setRemark. The answer goes through ResponseCallbackAdapter
 * kind 5, wrapped around a CallbackDispatcher that gets the same remark.
 */
package com.chat.uikit.user;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.chat.uikit.contacts.ContactsService;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import app.callback.CallbackDispatcher;
import app.chat.callback2.ResponseCallbackAdapter;

/**
 * Sets a friend's remark ("uid" and "remark" extras); the answer goes to CallbackDispatcher's default mode, which
 * keeps the remark on the friend's channel and closes the screen.
 */
public class SetUserRemarkActivity extends SimpleScreenActivity {
    public WKChannel channel;
    public String uid = "";
    private EditText remarkEt;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_set_remark);
    }

    @Override
    public void initView() {
        String id = getIntent().getStringExtra("uid");
        // A missing extra becomes an empty uid, so neither the channel lookup nor the request gets
        // null.
        uid = id == null ? "" : id;
        channel = WKIM.getInstance().getChannelManager().getChannel(uid, WKChannelType.PERSONAL);
        remarkEt = new EditText(this);
        remarkEt.setSingleLine(true);
        remarkEt.setHint(R.string.contacts_remark_hint);
        remarkEt.setText(getIntent().getStringExtra("remark"));
        content.addView(remarkEt);
        ContactRows.button(content, R.string.contacts_save, v -> save());
    }

    private void save() {
        // Trimmed once so the request and the dispatcher see the same text; an empty remark is
        // sent as well.
        String remark = remarkEt.getText().toString().trim();
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        body.put("remark", remark);
        new WKBaseModel().request(WKBaseModel.createService(ContactsService.class).setRemark(body),
                new ResponseCallbackAdapter(new CallbackDispatcher(0, this, remark), 5));
    }
}
