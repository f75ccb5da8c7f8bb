/*
 * Shows and edits the user's own profile. Tapping the avatar calls MediaPickers.picker with an
 * Observer2 whose onImagesChosen sends the first chosen image to WKCropImageActivity under request
 * code CROP. The returned path is kept in avatarPath and uploaded, and onResult then shows that
 * file or the failure message. The name row opens UpdateUserInfoActivity.
 */
package com.chat.uikit.user;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.glide.ChooseMimeType;
import com.chat.base.glide.ChooseResult;
import com.chat.uikit.R;
import com.lxj.easyadapter.b_2;

import java.util.ArrayList;

import app.media2.MediaPickers;
import app.net.ResultCallback;
import db.Observer2;
import login.LoginModels;
import net.Uploader;
import top.zibin.luban.io.a_2;

/**
 * The user's own profile: the avatar (a picked picture, cut to a square by WKCropImageActivity, then uploaded) and
 * the name (edited on UpdateUserInfoActivity).
 */
public class MyInfoActivity extends SimpleScreenActivity implements ResultCallback {
    /**
     * Request code that marks the crop screen's answer in onActivityResult.
     */
    private static final int CROP = 1;
    public ImageView avatarIv;
    public TextView nameTv;
    /** Local file of the cropped avatar being uploaded. */
    public String avatarPath = "";

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_my_info);
    }

    @Override
    public void initView() {
        avatarIv = new ImageView(this);
        avatarIv.setId(R.id.avatarIv);
        avatarIv.setImageResource(R.drawable.avatar_placeholder);
        content.addView(avatarIv, new LinearLayout.LayoutParams(dp(72), dp(72)));
        LinearLayout nameRow = new LinearLayout(this);
        nameRow.setPadding(0, dp(16), 0, dp(16));
        TextView label = new TextView(this);
        label.setText(R.string.me_name);
        nameRow.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        nameTv = new TextView(this);
        nameRow.addView(nameTv);
        nameRow.setOnClickListener(v -> startActivity(new Intent(this, UpdateUserInfoActivity.class)));
        content.addView(nameRow);
    }

    @Override
    public void initListener() {
        avatarIv.setOnClickListener(v -> MediaPickers.picker.d(this, 1, false, ChooseMimeType.img, false, 0L,
                new Observer2() {
                    @Override
                    public void onImagesChosen(ArrayList<?> images) {
                        Intent intent = new Intent(MyInfoActivity.this, WKCropImageActivity.class);
                        // Only the first chosen image is used; its path goes to the crop screen as
                        // the "path" extra.
                        intent.putExtra("path", ((ChooseResult) images.get(0)).path);
                        startActivityForResult(intent, CROP);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name is refreshed on every resume, not only in initView, so a name changed on
        // UpdateUserInfoActivity shows when the user comes back.
        nameTv.setText(AppConfig.getUserInfo().name);
    }

    /** The crop screen's square picture is uploaded as the avatar; the answer comes through b_2 kind 9. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop, another request code or a missing intent leaves the avatar as it is.
        if (requestCode == CROP && resultCode == RESULT_OK && data != null) {
            // Kept in the field because onResult decodes this same file once the upload answers.
            avatarPath = data.getStringExtra("path");
            String uid = AppConfig.getUid();
            Uploader.instance.upload(uid, avatarPath, "avatar", -1, avatarPath,
                    new a_2(LoginModels.instance, uid, new b_2(this, 9)));
        }
    }

    /** The avatar upload answered: the cropped picture shows, or the failure's message. */
    @Override
    public void onResult(int code, String msg) {
        if (code == 200) {
            // The picture shown is decoded from the local cropped file, not fetched back from the
            // server.
            avatarIv.setImageBitmap(BitmapFactory.decodeFile(avatarPath));
        } else {
            showToast(msg);
        }
    }
}
