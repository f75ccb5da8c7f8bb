/*
 * Shows group member rows from data as TextViews built in code, each 52dp tall with 16dp side
 * padding. Binding shows a GroupMemberEntity's remark if non-empty, otherwise its name, plus a
 * check mark when checked is 1; any other object shows String.valueOf. A tap reports the row's
 * current binding position to onItemClick, when one is set.
 */
package groupmember;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.group.GroupMemberEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * List adapter of a group's members: a row per member (its remark or name, marked when picked); {@code searchKey} is
 * the current filter text, {@code onItemClick} hears the position of a tapped row.
 */
public final class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> data = new ArrayList<>();
    public String searchKey;
    public IntConsumer onItemClick;

    /**
     * Returns the live list, so callers who change it must notify the adapter themselves.
     */
    public List<Object> getData() {
        return data;
    }

    /** Removes the member row at position. */
    public void removeItem(int position) {
        // Positions out of range are ignored.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            // notifyItemRemoved shifts the later rows without rebinding the whole list.
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Density turns dp into pixels, e.g. 52dp at density 3 gives 156 px.
        float density = parent.getResources().getDisplayMetrics().density;
        row.setTextColor(parent.getContext().getColor(com.chat.base.R.color.black));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(Math.round(16 * density), 0, Math.round(16 * density), 0);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(52 * density)));
        // An empty anonymous subclass, because ViewHolder is abstract.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(v -> {
            // The position is read at tap time, so earlier removals are taken into account;
            // NO_POSITION during pending updates is skipped.
            if (onItemClick != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClick.accept(holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = data.get(position);
        // Default text for items that are not member entities.
        String text = String.valueOf(item);
        if (item instanceof GroupMemberEntity) {
            GroupMemberEntity entity = (GroupMemberEntity) item;
            // A non-empty remark wins over the member's name.
            text = TextUtils.isEmpty(entity.member.memberRemark) ? entity.member.memberName : entity.member.memberRemark;
            text += entity.checked == 1 ? "  \u2713" : "";
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
