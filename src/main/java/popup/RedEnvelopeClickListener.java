package popup;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import app.chat.callback2.CallbackDispatcher;

import com.chat.base.base.WKBaseModel;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.pop.RedEnvelopePop;

/**
 * Clicks of the envelope popup: kind 0 opens (claims) the envelope, kind 1 closes the popup, kind 2 shows the
 * envelope detail screen.
 *
 * <p>Opening turns the open button once (600 ms), remembers the start time and sends the claim
 * ({@link EnvelopeClaimService}); the answer goes to {@code CallbackDispatcher}'s envelope case, which shows the result
 * no earlier than 600 ms after the start.
 */
public final class RedEnvelopeClickListener implements View.OnClickListener {

    /** CallbackDispatcher kind that no explicit case takes: its default case handles the claim answer. */
    public static final int CLAIM_RESULT_KIND = 30;

    public final RedEnvelopePop pop;
    public final int kind;

    public RedEnvelopeClickListener(RedEnvelopePop pop, int kind) {
        this.pop = pop;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                open();
                break;
            case 1:
                pop.d();
                break;
            default:
                showDetail();
                break;
        }
    }

    private void open() {
        if (pop.detail == null || (pop.animator != null && pop.animator.isRunning())) {
            return;
        }
        View button = pop.openView;
        if (button != null) {
            button.setEnabled(false);
            ObjectAnimator animator = ObjectAnimator.ofFloat(button, "rotationY", 0f, 360f);
            // One turn of 600 ms: the claim answer is shown once it has ended (see CallbackDispatcher).
            animator.setDuration(600L);
            pop.animator = animator;
            animator.start();
        }
        pop.startTime = System.currentTimeMillis();
        EnvelopeClaimService service = WKBaseModel.createService(EnvelopeClaimService.class);
        new WKBaseModel().request(service.claim(pop.detail.packetId), new CallbackDispatcher(pop, CLAIM_RESULT_KIND));
    }

    private void showDetail() {
        if (pop.detail != null) {
            Intent intent = new Intent(pop.getContext(), RedEnvelopeDetailActivity.class);
            intent.putExtra("detail", pop.detail);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pop.getContext().startActivity(intent);
        }
        pop.d();
    }
}
