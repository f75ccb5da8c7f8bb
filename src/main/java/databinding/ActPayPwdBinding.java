/*
 * Gathers the pay password screen's views: three AppCompatEditText fields, three check boxes, a
 * confirm button and a top text. Each is set once by the constructor, and getRoot returns the
 * outer layout.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

/** View binding of the pay password screen (layout act_pay_pwd). */
public final class ActPayPwdBinding implements b2.a_2 {
    public final LinearLayout rootView;
    public final CheckBox checkBox;
    public final MaterialButton confirmBtn;
    public final CheckBox payConfirmCb;
    public final AppCompatEditText payConfirmPwdEt;
    public final CheckBox payPwdCb;
    public final AppCompatEditText payPwdEt;
    public final AppCompatEditText pwdEt;
    public final TextView topTv;

    /**
     * Three CheckBox and three AppCompatEditText parameters are mixed in this list, so an order
     * mix-up still compiles; match the order to the field list.
     */
    public ActPayPwdBinding(LinearLayout rootView, CheckBox checkBox, MaterialButton confirmBtn, CheckBox payConfirmCb,
                            AppCompatEditText payConfirmPwdEt, CheckBox payPwdCb, AppCompatEditText payPwdEt,
                            AppCompatEditText pwdEt, TextView topTv) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.confirmBtn = confirmBtn;
        this.payConfirmCb = payConfirmCb;
        this.payConfirmPwdEt = payConfirmPwdEt;
        this.payPwdCb = payPwdCb;
        this.payPwdEt = payPwdEt;
        this.pwdEt = pwdEt;
        this.topTv = topTv;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the rootView passed in.
        return rootView;
    }
}
