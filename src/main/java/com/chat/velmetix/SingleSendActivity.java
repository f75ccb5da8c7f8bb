/*
 * Lets the user send a single red envelope to the channel passed in the intent under "channel".
 * The amount field accepts decimal input, and each edit toggles the send button and shows the
 * formatted total. The greeting field gets the same watcher type, but its edits do nothing.
 * Pressing send checks that the amount is at least 0.01, shows the loading popup and requests the
 * envelope-open state for the current uid. sendEnvelope issues the SINGLE send request with the
 * channel, amount, count 1, greeting and a token.
 */
package com.chat.velmetix;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Preconditions$zzc;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.google.android.material.internal.c_2;
import com.lorvevan.wukongim.entity.WKChannel;

import app.image.ViewClickUtils;
import databinding.SingleSendBinding;
import envelope.EnvelopeService;
import envelope.RedEnvelopeRequest;
import app.login.listener.NumberInputFilter;
import app.chat.ui.ChatUtils;
import listener.RequestCallback;
import util.ViewFinder;

public class SingleSendActivity extends WKBaseActivity<SingleSendBinding> {
    /**
     * Read from the intent in initView and passed unchanged to the send request. It is null if the
     * extra is absent.
     */
    public WKChannel channel;

    @Override
    public final SingleSendBinding getViewBinding() {
        // Requires each child id in turn, keeping the id being checked in id. amount_layout and
        // greetingLl must exist but are not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.act_single_send_envelop, null, false);
        int id = R.id.amount_layout;
        if (((LinearLayout) ViewFinder.findChildViewById(id, view)) != null) {
            id = R.id.edtAmount;
            EditText edtAmount = (EditText) ViewFinder.findChildViewById(id, view);
            if (edtAmount != null) {
                id = R.id.edtGreeting;
                EditText edtGreeting = (EditText) ViewFinder.findChildViewById(id, view);
                if (edtGreeting != null) {
                    id = R.id.error_tip_tv;
                    TextView errorTipTv = (TextView) ViewFinder.findChildViewById(id, view);
                    if (errorTipTv != null) {
                        id = R.id.greetingLl;
                        if (((LinearLayout) ViewFinder.findChildViewById(id, view)) != null) {
                            id = R.id.ivClear;
                            AppCompatImageView ivClear = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
                            if (ivClear != null) {
                                id = R.id.tvSend;
                                TextView tvSend = (TextView) ViewFinder.findChildViewById(id, view);
                                if (tvSend != null) {
                                    id = R.id.tvTotalAmount;
                                    TextView tvTotalAmount = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (tvTotalAmount != null) {
                                        return new SingleSendBinding((LinearLayout) view, edtAmount, edtGreeting,
                                                errorTipTv, ivClear, tvSend, tvTotalAmount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing. The exception message ends with that child's
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(Preconditions$zzc.b("").concat(resourceName));
    }

    @Override
    public final void setTitle(TextView tvTitle) {
        super.setTitle(tvTitle);
        tvTitle.setText(R.string.send_red_envelope);
    }

    /**
     * Both fields get a watcher, but only the one built with true reacts. The greeting watcher's
     * callbacks all do nothing.
     */
    @Override
    public final void initListener() {
        wkVBinding.edtAmount.addTextChangedListener(new SingleSendTextWatcher(SingleSendActivity.this, true));
        wkVBinding.edtGreeting.addTextChangedListener(new SingleSendTextWatcher(SingleSendActivity.this, false));
        ViewClickUtils.setOnClick(wkVBinding.ivClear, v -> clearGreeting(SingleSendActivity.this));
        ViewClickUtils.setOnClick(wkVBinding.tvSend, v -> send(SingleSendActivity.this));
    }

    /**
     * Send starts disabled and dimmed to 0.7 alpha until the amount field has text, and
     * onAmountChanged reverses this.
     */
    @Override
    public final void initView() {
        channel = getParcelableExtraSafe(getIntent(), "channel", WKChannel.class);
        wkVBinding.edtAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        wkVBinding.edtAmount.setFilters(new InputFilter[]{
                new NumberInputFilter(1)
        });
        wkVBinding.tvSend.setEnabled(false);
        wkVBinding.tvSend.setAlpha(0.7f);
    }

    /**
     * After each change it forwards the amount field's text to onAmountChanged. senderId is true
     * only for the watcher attached to the amount field.
     */
    private static class SingleSendTextWatcher implements TextWatcher {
        private final SingleSendActivity activity;
        private final boolean senderId;

        SingleSendTextWatcher(SingleSendActivity activity, boolean senderId) {
            this.activity = activity;
            this.senderId = senderId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (senderId) {
                SingleSendActivity.onAmountChanged(activity, editable);
            }
        }
    }

    /**
     * 处理金额变化的业务逻辑
     */
    public static void onAmountChanged(SingleSendActivity activity, Editable editable) {
        // 更新按钮状态
        String currentNumStr;
        // Any non-empty text enables sending, even text that parses to zero, because send itself
        // rejects such amounts. The total is recomputed on every edit, and text that does not
        // parse counts as 0.0 through parseAmount.
        if (editable.length() > 0) {
            currentNumStr = editable.toString();
            activity.wkVBinding.tvSend.setEnabled(true);
            activity.wkVBinding.tvSend.setAlpha(1.0F);
        } else {
            activity.wkVBinding.tvSend.setEnabled(false);
            activity.wkVBinding.tvSend.setAlpha(0.7F);
            currentNumStr = Preconditions$zzc.b("");
        }
        // 格式化并更新 TextView
        activity.wkVBinding.tvTotalAmount.setText(
                ChatUtils.getInstance().formatNumber(parseAmount(currentNumStr))
        );
    }

    /**
     * Sends the amount as an int, with a count of 1, the current greeting text and the given
     * token. The callback object built here receives the result.
     */
    public static void sendEnvelope(SingleSendActivity activity, int amount, String token) {
        RedEnvelopeRequest.instance.sendRedEnvelope(activity.channel, "SINGLE", amount, 1,
                activity.wkVBinding.edtGreeting.getText().toString(), token, new c_2(activity, 24));
    }

    public static void clearGreeting(SingleSendActivity activity) {
        activity.wkVBinding.edtGreeting.setText("");
    }

    /**
     * Amounts below 0.01 show the minimum-amount error and send nothing; this includes empty or
     * unparsable text, which parseAmount turns into 0.0. Otherwise the error is hidden and the
     * request starts.
     */
    public static void send(SingleSendActivity activity) {
        // Validate amount
        if (parseAmount(activity.wkVBinding.edtAmount.getText().toString()) < 0.01) {
            activity.wkVBinding.errorTipTv.setVisibility(View.VISIBLE);
            activity.wkVBinding.errorTipTv.setText(R.string.red_envelope_each_amount_smallest);
        } else {
            activity.wkVBinding.errorTipTv.setVisibility(View.GONE);

            // Send request
            String uid = AppConfig.getUid();
            activity.loadingPopup.q();
            WKBaseModel model = RedEnvelopeRequest.instance;
            com.lxj.easyadapter.b_2 callback = new com.lxj.easyadapter.b_2(activity, 22);
            // Asks whether envelopes are open for the current uid while the loading popup is
            // showing. The reply reaches the callback built above through RequestCallback.
            model.request(WKBaseModel.createService(EnvelopeService.class).isEnvelopeOpen(uid),
                    new RequestCallback(callback, 3));
        }
    }

    /** The loading popup shown while an envelope is sent; the send callbacks dismiss it. */
    public static com.chat.base.views.LoadingPopup getSendPopup(SingleSendActivity activity) {
        // Returns the activity's single loading popup.
        return activity.loadingPopup;
    }

    /**
     * Returns the same popup object as getSendPopup and getLoadingPopup5.
     */
    public static com.chat.base.views.LoadingPopup getErrorPopup(SingleSendActivity activity) {
        return activity.loadingPopup;
    }

    public static com.chat.base.views.LoadingPopup getLoadingPopup5(SingleSendActivity activity) {
        return activity.loadingPopup;
    }

    /**
     * Each of these accessors returns the same binding instance; the method name does not change
     * the result.
     */
    public static SingleSendBinding bindingToDetach(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToSetText(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToSetSelection(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToMeasure(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToAttach(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToReadText(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToShowClear(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToEnable(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToShowEdit(SingleSendActivity a) { return a.wkVBinding; }
    public static SingleSendBinding bindingToDisable(SingleSendActivity a) { return a.wkVBinding; }

    /**
     * Null or empty text gives 0.0. So does text that Double.parseDouble rejects, such as "." or
     * "1.2.3", after the stack trace is printed. "12.5" gives 12.5.
     */
    public static double parseAmount(String amt) {
        if (android.text.TextUtils.isEmpty(amt)) return 0.0;
        try {
            return Double.parseDouble(amt);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0;
        }
    }
}
