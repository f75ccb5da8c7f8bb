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

    public TitleBarBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatImageView appCompatImageView2, LinearLayout linearLayout4, TextView textView, TextView textView2, LinearLayout linearLayout5, TextView textView3) {
        this.rootView = linearLayout;
        this.backIv = appCompatImageView;
        this.categoryLayout = linearLayout2;
        this.centerView = linearLayout3;
        this.refreshIv = appCompatImageView2;
        this.rightView = linearLayout4;
        this.subtitleCountTv = textView;
        this.subtitleTv = textView2;
        this.subtitleView = linearLayout5;
        this.titleCenterTv = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TitleBarBinding bind(View view) {
        int i = R.id.backIv;
        AppCompatImageView appCompatImageView = (AppCompatImageView) y2.c_2.e(R.id.backIv, view);
        if (appCompatImageView != null) {
            i = R.id.categoryLayout;
            LinearLayout linearLayout = (LinearLayout) y2.c_2.e(R.id.categoryLayout, view);
            if (linearLayout != null) {
                i = R.id.centerView;
                LinearLayout linearLayout2 = (LinearLayout) y2.c_2.e(R.id.centerView, view);
                if (linearLayout2 != null) {
                    i = R.id.moreIv;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) y2.c_2.e(R.id.moreIv, view);
                    if (appCompatImageView2 != null) {
                        i = R.id.refreshIv;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) y2.c_2.e(R.id.refreshIv, view);
                        if (appCompatImageView3 != null) {
                            i = R.id.rightView;
                            LinearLayout linearLayout3 = (LinearLayout) y2.c_2.e(R.id.rightView, view);
                            if (linearLayout3 != null) {
                                i = R.id.subtitleCountTv;
                                TextView textView = (TextView) y2.c_2.e(R.id.subtitleCountTv, view);
                                if (textView != null) {
                                    i = R.id.subtitleTv;
                                    TextView textView2 = (TextView) y2.c_2.e(R.id.subtitleTv, view);
                                    if (textView2 != null) {
                                        i = R.id.subtitleView;
                                        LinearLayout linearLayout4 = (LinearLayout) y2.c_2.e(R.id.subtitleView, view);
                                        if (linearLayout4 != null) {
                                            i = R.id.titleCenterTv;
                                            TextView textView3 = (TextView) y2.c_2.e(R.id.titleCenterTv, view);
                                            if (textView3 != null) {
                                                LinearLayout linearLayout5 = (LinearLayout) view;
                                                i = R.id.videoCallIv;
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) y2.c_2.e(R.id.videoCallIv, view);
                                                if (appCompatImageView4 != null) {
                                                    i = R.id.voiceCallIv;
                                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) y2.c_2.e(R.id.voiceCallIv, view);
                                                    if (appCompatImageView5 != null) {
                                                        return new TitleBarBinding(linearLayout5, appCompatImageView, linearLayout, linearLayout2, appCompatImageView3, linearLayout3, textView, textView2, linearLayout4, textView3);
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
        throw new NullPointerException(Preconditions$zzc.b("").concat(view.getResources().getResourceName(i)));
    }
}
