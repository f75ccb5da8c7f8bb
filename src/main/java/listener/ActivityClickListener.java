/*
 * Handles taps for two screens, chosen by kind: 16 fetches the red envelope behind a bill and
 * opens its detail screen, and 17 closes the activity. Any other kind does nothing.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chat.base.base.WKBaseModel;
import com.chat.redenvelop.BillDetailActivity;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.model.BillMultiItem;
import com.chat.velmetix.model.EnvelopeDetail;

import app.media.ToastHelper;
import app.net.RequestCallback;
import app.redenvelope.EnvelopeDetailService;

/**
 * R8-merged click listener of a screen. Kind 16: the bill detail's "View details": the red envelope of the bill
 * (its reference_id, GET redpacket/{packet_id}) opens in the envelope detail screen. Kind 17 is a back button: it
 * closes the activity.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // For kind 16 the target must be a BillDetailActivity, and for kind 17 any Activity, or
        // the cast fails.
        if (kind == 16) {
            openEnvelope((BillDetailActivity) target);
        } else if (kind == 17) {
            ((Activity) target).finish();
        }
    }

    /**
     * Without a loaded record or a reference id there is nothing to fetch, so the tap is ignored
     * silently.
     */
    private static void openEnvelope(BillDetailActivity activity) {
        BillMultiItem.Record record = activity.record;
        if (record == null || TextUtils.isEmpty(record.reference_id)) {
            return;
        }
        new WKBaseModel().request(WKBaseModel.createService(EnvelopeDetailService.class).detail(record.reference_id),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The answer arrives some time after the tap, so the screen may already be
                        // closing; a result of any other type opens nothing.
                        if (result instanceof EnvelopeDetail && !activity.isFinishing()) {
                            Intent intent = new Intent(activity, RedEnvelopeDetailActivity.class);
                            intent.putExtra("detail", (EnvelopeDetail) result);
                            // The bill amount is passed without its sign, e.g. -500 becomes 500,
                            // and a missing amount becomes 0.
                            intent.putExtra("amount", record.amount == null ? 0L : Math.abs(record.amount));
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        // A failure shows the server's message as a toast.
                        ToastHelper.instance.show(msg);
                    }
                });
    }
}
