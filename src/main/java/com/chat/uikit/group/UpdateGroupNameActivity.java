package com.chat.uikit.group;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import app.callback.CallbackDispatcher;
import app.chat.callback2.GroupApi;
import app.chat.callback2.ResponseCallbackAdapter;

/**
 * Renames the group "groupId"; the answer goes to CallbackDispatcher mode 12, which keeps the new name on the group
 * channel and closes the screen (or shows the refusal).
 */
public class UpdateGroupNameActivity extends SimpleScreenActivity {
    public WKChannel channel;
    public String uid = "";
    private EditText nameEt;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_rename_group);
    }

    @Override
    public void initView() {
        String group = getIntent().getStringExtra("groupId");
        channel = WKIM.getInstance().getChannelManager().getChannel(group, WKChannelType.GROUP);
        if (channel == null) {
            channel = new WKChannel(group, WKChannelType.GROUP);
        }
        nameEt = new EditText(this);
        nameEt.setSingleLine(true);
        nameEt.setHint(R.string.contacts_group_name);
        nameEt.setText(channel.channelName);
        content.addView(nameEt);
        ContactRows.button(content, R.string.contacts_save, v -> save());
    }

    private void save() {
        String name = nameEt.getText().toString().trim();
        JSONObject body = new JSONObject();
        body.put("name", name);
        new WKBaseModel().request(WKBaseModel.createService(GroupApi.class).rename(channel.channelID, body),
                new ResponseCallbackAdapter(new CallbackDispatcher(12, this, name), 2));
    }
}
