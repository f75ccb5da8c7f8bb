package app.layout;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.LayoutBinding;

/** View binding of layout activity_main: the root RelativeLayout and the chat icon. */
public final class ActivityMainBinding implements LayoutBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView ivChatIcon;

    public ActivityMainBinding(RelativeLayout rootView, AppCompatImageView ivChatIcon) {
        this.rootView = rootView;
        this.ivChatIcon = ivChatIcon;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
