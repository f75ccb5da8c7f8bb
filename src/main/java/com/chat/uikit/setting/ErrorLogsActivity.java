package com.chat.uikit.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.uikit.R;

import java.util.List;

import app.animation2.Logger;
import app.chat.callback2.CallbackDispatcher;
import app.chat.callback2.MultiCallback;
import app.ui.binding.ActCommonListBinding;

/**
 * Error logs of the app: the warnings the app's Logger kept (failed or slow calls), newest first, in the common list
 * layout. Close goes through MultiCallback's closeActivity, back through CallbackDispatcher's onCancel; both close the
 * screen.
 */
public class ErrorLogsActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_error_logs);
    }

    @Override
    public void initView() {
        List<String> logs = Logger.errorLogs(this);
        ActCommonListBinding list = ActCommonListBinding.inflate(getLayoutInflater());
        list.rootView.findViewById(R.id.emptyLayout).setVisibility(logs.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) list.rootView.findViewById(R.id.nodataTv)).setText(R.string.me_no_error_logs);
        list.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(0, dp(8), 0, dp(8));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(logs.get(position));
            }

            @Override
            public int getItemCount() {
                return logs.size();
            }
        });
        content.addView(list.getRoot());
        // closeActivity and onCancel take no kind (onCancel: any but the mail list's 16)
        addButton(R.string.chat_pc_close, v -> new MultiCallback(this, 0).closeActivity());
    }

    @Override
    public void onBackPressed() {
        new CallbackDispatcher(this, 0).onCancel();
    }
}
