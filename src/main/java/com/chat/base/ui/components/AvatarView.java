/*
 * Shows a fallback avatar: an oval filled with one of eight colors, with the first character of a
 * display name in white, under an image layer stacked on top. Every showAvatar overload funnels
 * into show, which takes the letter from the name (or from the key when the name is empty) and the
 * color from the key's hash, so the same channel id always gets the same color.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvevan.wukongim.entity.WKChannel;

/**
 * Round avatar: a colored circle with the first letter of the channel's name.
 */
public class AvatarView extends FrameLayout {
    private static final int[] COLORS = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC, 0xFFF06292, 0xFF7986CB
    };
    private final TextView letterView;
    /** The image layer over the letter circle (empty unless a caller sets a drawable). */
    public final ShapeableImageView imageView;
    /** The default avatar (the letter circle). */
    public final View defaultView;
    private final GradientDrawable circle = new GradientDrawable();
    private float sizeDp = 45f;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(COLORS[0]);
        letterView = new TextView(context);
        letterView.setGravity(Gravity.CENTER);
        letterView.setTextColor(Color.WHITE);
        letterView.setBackground(circle);
        addView(letterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        defaultView = letterView;
        imageView = new ShapeableImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applySize();
    }

    /** Size of the circle in dp. */
    public void setSize(float dp) {
        sizeDp = dp;
        applySize();
    }

    /** Width of the circle's white outline in px (0: none). */
    public void setStrokeWidth(float width) {
        // The stroke width is rounded to whole pixels.
        circle.setStroke(Math.round(width), Color.WHITE);
        letterView.setBackground(circle);
    }

    private void applySize() {
        // Text size is 42% of the circle's dp size, never below 8 dp; e.g. the default 45 dp gives
        // 18.9 dp text.
        letterView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.max(8f, sizeDp * 0.42f));
    }

    private void show(String key, String name) {
        String text = TextUtils.isEmpty(name) ? key : name;
        // offsetByCodePoints takes one whole code point, so a leading surrogate pair is not split;
        // an empty name and key give no letter.
        String letter = TextUtils.isEmpty(text) ? "" : text.substring(0, text.offsetByCodePoints(0, 1)).toUpperCase();
        letterView.setText(letter);
        int hash = key == null ? 0 : key.hashCode();
        // Java's % keeps the dividend's sign, so Math.abs keeps the index in 0..7; e.g. hash -13
        // gives -5, index 5. A null key uses color 0.
        circle.setColor(COLORS[Math.abs(hash % COLORS.length)]);
        letterView.setBackground(circle);
    }

    private static String nameOf(WKChannel channel) {
        if (channel == null) {
            return "";
        }
        // A non-empty remark wins over the channel name.
        return TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark;
    }

    public void showAvatar(WKChannel channel, boolean refresh) {
        // The refresh flag is not used; a null channel gives an empty key and name.
        show(channel == null ? "" : channel.channelID, nameOf(channel));
    }

    public void showAvatar(WKChannel channel) {
        showAvatar(channel, false);
    }

    public void showChannelAvatar(WKChannel channel, boolean refresh) {
        showAvatar(channel, refresh);
    }

    public void showAvatar(String channelId, byte channelType) {
        // The channel type is ignored; the id is both the color key and the shown text.
        show(channelId, channelId);
    }
}
