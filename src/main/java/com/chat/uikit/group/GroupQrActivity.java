package com.chat.uikit.group;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.util.List;

import app.chat.callback.ChannelRefreshListener;
import app.chat.callback2.CallbackDispatcher;
import app.chat.callback2.ChannelInfoCallback;
import app.chat.callback2.ChannelSettingPresenter;
import app.chat.callback2.GroupApi;
import app.chat.callback2.NotificationChannelHelper;
import bundle.MultiTypeHandler;

/**
 * The QR code of the group "groupId" (asked through CallbackDispatcher kind 1, handed over by ChannelInfoCallback as
 * the day count, the code and its end) drawn by MultiTypeHandler kind 25, with the group's name (redrawn when the
 * group changes: ChannelRefreshListener kind 3), in the middle of the screen.
 */
public class GroupQrActivity extends SimpleScreenActivity implements NotificationChannelHelper {
    private static final String LISTENER_KEY = "group_qr";
    public String groupId = "";
    public String qrcode = "";
    private TextView nameTv;
    private ImageView qrIv;
    private TextView validTv;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_group_qr);
    }

    @Override
    public void initView() {
        String group = getIntent().getStringExtra("groupId");
        groupId = group == null ? "" : group;
        content.setGravity(Gravity.CENTER);
        content.setMinimumHeight(getResources().getDisplayMetrics().heightPixels - ContactRows.dp(this, 96));
        nameTv = ContactRows.row(content, "", null);
        nameTv.setGravity(Gravity.CENTER);
        qrIv = new ImageView(this);
        content.addView(qrIv, new LinearLayout.LayoutParams(ContactRows.dp(this, 220), ContactRows.dp(this, 220)));
        validTv = ContactRows.row(content, "", null);
        validTv.setGravity(Gravity.CENTER);
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(LISTENER_KEY, new ChannelRefreshListener(this, 3));
        refreshQrCode();
    }

    @Override
    public void initData() {
        new WKBaseModel().request(WKBaseModel.createService(GroupApi.class).qrcode(groupId),
                new CallbackDispatcher(new ChannelInfoCallback(new ChannelSettingPresenter(this)), 1));
    }

    @Override
    protected void onDestroy() {
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(LISTENER_KEY);
        super.onDestroy();
    }

    /** The group's QR code arrived: how many days it works, the code, until when. */
    @Override
    public void updateItem(int day, String code, String expire) {
        qrcode = code;
        validTv.setText(getString(R.string.contacts_group_qr_valid, day, expire));
        refreshQrCode();
    }

    /** Redraws the group's name and QR code. */
    public void refreshQrCode() {
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupId, WKChannelType.GROUP);
        nameTv.setText(channel == null ? groupId : channel.channelName);
        if (!TextUtils.isEmpty(qrcode)) {
            qrIv.setImageBitmap((Bitmap) new MultiTypeHandler(25).transform(qrcode));
        }
    }

    @Override
    public void showMembers(List list) {
    }

    @Override
    public void refreshChannel() {
    }
}
