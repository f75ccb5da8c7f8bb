package com.chat.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.login.R;

/**
 * View binding of act_third_login_layout (third-party login screen).
 */
public final class ActThirdLoginLayoutBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final TextView loginTitleTv;
    public final ImageView giteeIV;
    public final ImageView githubIV;
    public final ImageView settingIV;

    private ActThirdLoginLayoutBinding(LinearLayout rootView, TextView loginTitleTv, ImageView giteeIV,
                                       ImageView githubIV, ImageView settingIV) {
        this.rootView = rootView;
        this.loginTitleTv = loginTitleTv;
        this.giteeIV = giteeIV;
        this.githubIV = githubIV;
        this.settingIV = settingIV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActThirdLoginLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.act_third_login_layout, null, false);
        return new ActThirdLoginLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.loginTitleTv),
                view.findViewById(R.id.giteeIV),
                view.findViewById(R.id.githubIV),
                view.findViewById(R.id.settingIV));
    }
}
