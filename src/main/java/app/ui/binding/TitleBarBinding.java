/*
 * Binds an already inflated title bar tree to a holder of typed references, where the
 * inflate-based holders create the tree themselves. bind checks a fixed sequence of child ids and
 * throws on the first one that is missing. Only when all of them are found does it build the
 * holder from the root, the back and refresh images, four containers and three text views, all
 * exposed as final public fields. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Preconditions$zzc;

import com.chat.uikit.R;

public final class TitleBarBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final AppCompatImageView backIv;
    public final LinearLayout categoryLayout;
    public final LinearLayout centerView;
    public final AppCompatImageView refreshIv;
    public final LinearLayout rightView;
    public final TextView subtitleCountTv;
    public final TextView subtitleTv;
    public final LinearLayout subtitleView;
    public final TextView titleCenterTv;

    public TitleBarBinding(LinearLayout rootView, AppCompatImageView backIv, LinearLayout categoryLayout, LinearLayout centerView, AppCompatImageView refreshIv, LinearLayout rightView, TextView subtitleCountTv, TextView subtitleTv, LinearLayout subtitleView, TextView titleCenterTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.categoryLayout = categoryLayout;
        this.centerView = centerView;
        this.refreshIv = refreshIv;
        this.rightView = rightView;
        this.subtitleCountTv = subtitleCountTv;
        this.subtitleTv = subtitleTv;
        this.subtitleView = subtitleView;
        this.titleCenterTv = titleCenterTv;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The view passed in must itself be the LinearLayout root of the title bar. It is passed with
     * each id to y2.c_2.e, and the same object becomes rootView, so passing a parent that only
     * contains the title bar fails.
     */
    public static TitleBarBinding bind(View view) {
        // id always carries the id being checked. The twelve checks are nested in a fixed order,
        // so on failure the message names the first id whose result was null.
        int id = R.id.backIv;
        AppCompatImageView backIv = (AppCompatImageView) y2.c_2.e(R.id.backIv, view);
        if (backIv != null) {
            id = R.id.categoryLayout;
            LinearLayout categoryLayout = (LinearLayout) y2.c_2.e(R.id.categoryLayout, view);
            if (categoryLayout != null) {
                id = R.id.centerView;
                LinearLayout centerView = (LinearLayout) y2.c_2.e(R.id.centerView, view);
                if (centerView != null) {
                    // moreIv must be present for binding to succeed, although the constructor has
                    // no parameter for it.
                    id = R.id.moreIv;
                    AppCompatImageView moreIv = (AppCompatImageView) y2.c_2.e(R.id.moreIv, view);
                    if (moreIv != null) {
                        id = R.id.refreshIv;
                        AppCompatImageView refreshIv = (AppCompatImageView) y2.c_2.e(R.id.refreshIv, view);
                        if (refreshIv != null) {
                            id = R.id.rightView;
                            LinearLayout rightView = (LinearLayout) y2.c_2.e(R.id.rightView, view);
                            if (rightView != null) {
                                id = R.id.subtitleCountTv;
                                TextView subtitleCountTv = (TextView) y2.c_2.e(R.id.subtitleCountTv, view);
                                if (subtitleCountTv != null) {
                                    id = R.id.subtitleTv;
                                    TextView subtitleTv = (TextView) y2.c_2.e(R.id.subtitleTv, view);
                                    if (subtitleTv != null) {
                                        id = R.id.subtitleView;
                                        LinearLayout subtitleView = (LinearLayout) y2.c_2.e(R.id.subtitleView, view);
                                        if (subtitleView != null) {
                                            id = R.id.titleCenterTv;
                                            TextView titleCenterTv = (TextView) y2.c_2.e(R.id.titleCenterTv, view);
                                            if (titleCenterTv != null) {
                                                // The cast happens before the last two checks. A
                                                // root that is not a LinearLayout therefore throws
                                                // ClassCastException even when videoCallIv or
                                                // voiceCallIv is missing.
                                                LinearLayout rootView = (LinearLayout) view;
                                                // videoCallIv and voiceCallIv are required in the
                                                // same way as moreIv and are likewise not kept.
                                                id = R.id.videoCallIv;
                                                AppCompatImageView videoCallIv = (AppCompatImageView) y2.c_2.e(R.id.videoCallIv, view);
                                                if (videoCallIv != null) {
                                                    id = R.id.voiceCallIv;
                                                    AppCompatImageView voiceCallIv = (AppCompatImageView) y2.c_2.e(R.id.voiceCallIv, view);
                                                    if (voiceCallIv != null) {
                                                        return new TitleBarBinding(rootView, backIv, categoryLayout, centerView, refreshIv, rightView, subtitleCountTv, subtitleTv, subtitleView, titleCenterTv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is a helper-produced prefix followed by getResourceName of the failing id.
        throw new NullPointerException(Preconditions$zzc.b("").concat(view.getResources().getResourceName(id)));
    }
}
