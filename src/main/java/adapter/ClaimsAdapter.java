/*
 * Binds a list of claim records into rows inflated from the layout id given to the constructor;
 * each bind reads one claim, picks the name to show, formats its time and amount, and toggles the
 * best-luck mark.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.velmetix.R;
import com.chat.velmetix.model.Claims;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the envelope detail's claim list (layout item_detail_claimed): name, claim time, amount (cents shown as
 * yuan) and the best-luck mark.
 */
public final class ClaimsAdapter extends RecyclerView.Adapter<ClaimsAdapter.ClaimHolder> {
    public final int layoutId;
    public final int kind;
    public final List<Claims> data;

    public ClaimsAdapter(int layoutId, int kind, List<Claims> data) {
        this.layoutId = layoutId;
        this.kind = kind;
        // A null list becomes an empty one, so getItemCount and binding never see null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public ClaimHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ClaimHolder(view);
    }

    @Override
    public void onBindViewHolder(ClaimHolder holder, int position) {
        Claims claim = data.get(position);
        // An empty nickname falls back to the user id.
        String name = !TextUtils.isEmpty(claim.nickname) ? claim.nickname : claim.userId;
        setText(holder.nameTv, name);
        setText(holder.timeTv, formatTime(claim.claimTime));
        // A null amount counts as zero; 1234 cents becomes "12.34", with US formatting so the
        // decimal point never turns into a comma.
        long cents = claim.amount == null ? 0L : claim.amount;
        setText(holder.amountTv, String.format(Locale.US, "%.2f", cents / 100.0));
        // A layout without a best-luck view leaves this field null, so the mark is only toggled
        // when the view exists.
        if (holder.bestLuckTv != null) {
            holder.bestLuckTv.setVisibility(claim.bestLuck ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Claim time (seconds or milliseconds since the epoch) as month-day hour:minute. */
    public static String formatTime(Long time) {
        // A missing or non-positive time shows as an empty string.
        if (time == null || time <= 0L) {
            return "";
        }
        // Values below 100,000,000,000 are taken as seconds and multiplied by 1000, so
        // 1,700,000,000 becomes 1,700,000,000,000 ms; a millisecond time is already above the cut
        // and is used as it is.
        long millis = time < 100000000000L ? time * 1000L : time;
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Skips views the layout lacks and shows null text as empty.
     */
    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /** One claim row. */
    public static final class ClaimHolder extends RecyclerView.ViewHolder {
        public final TextView nameTv;
        public final TextView timeTv;
        public final TextView amountTv;
        public final TextView bestLuckTv;

        public ClaimHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            amountTv = itemView.findViewById(R.id.amountTv);
            bestLuckTv = itemView.findViewById(R.id.bestLuckTv);
        }
    }
}
