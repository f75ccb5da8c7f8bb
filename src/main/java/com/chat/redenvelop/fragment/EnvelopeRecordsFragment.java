package com.chat.redenvelop.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseModel;
import com.chat.redenvelop.R;
import com.chat.redenvelop.model.EnvelopeRecordService;

import app.chat.callback2.CallbackDispatcher;
import app.chat.callback2.MultiCallback;
import app.velmetix.adapter.ReceivedEnvelopeAdapter;
import app.velmetix.adapter.SentEnvelopeAdapter;
import bindings.EnvelopeRecordsBinding;

/**
 * One tab of the envelope records ("type" argument 0 = received, 1 = sent): the count and total at the top, the
 * records below, 20 a page, the next page loaded when the list reaches its end.
 */
public class EnvelopeRecordsFragment extends Fragment {
    public static final int PAGE_SIZE = 20;

    /** 0: received, 1: sent. */
    public int type;
    public int page = 1;
    public int totalCount;
    /** The records: {@link ReceivedEnvelopeAdapter} (received) or {@link SentEnvelopeAdapter} (sent). */
    public e<Object, BaseViewHolder> adapter;
    /** The same adapter (name used by the received-list callback). */
    public e<Object, BaseViewHolder> recordAdapter;
    public EnvelopeRecordsBinding binding;
    private final WKBaseModel model = new WKBaseModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        type = args == null ? 0 : args.getInt("type", 0);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(requireContext().getColor(R.color.white));
        TextView countTv = new TextView(requireContext());
        countTv.setGravity(Gravity.CENTER);
        countTv.setTextColor(requireContext().getColor(R.color.color999));
        countTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(countTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        TextView amountTv = new TextView(requireContext());
        amountTv.setGravity(Gravity.CENTER);
        amountTv.setTextColor(requireContext().getColor(R.color.black));
        amountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        amountTv.setText("0.00");
        root.addView(amountTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        RecyclerView rv = new RecyclerView(requireContext());
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = type == 0 ? new ReceivedEnvelopeAdapter(R.layout.item_envelope_record, null)
                : new SentEnvelopeAdapter(R.layout.item_envelope_record, null);
        recordAdapter = adapter;
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        root.addView(rv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        binding = new EnvelopeRecordsBinding(root, countTv, amountTv);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        page = 1;
        load();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private void loadMore() {
        if (adapter.p().getLoadMoreStatus() != LoadMoreStatus.Complete
                || adapter.b.size() < page * PAGE_SIZE) {
            return;
        }
        page++;
        load();
    }

    /** Requests the current page; the answer goes to the records callbacks. */
    public void load() {
        EnvelopeRecordService service = WKBaseModel.createService(EnvelopeRecordService.class);
        if (type == 0) {
            model.request(service.received(page, PAGE_SIZE), new MultiCallback(this, 6));
        } else {
            model.request(service.sent(page, PAGE_SIZE), new CallbackDispatcher(this, 14));
        }
    }

    public static Object bindingForCount(EnvelopeRecordsFragment fragment) {
        return fragment.binding;
    }

    public static Object bindingForAmount(EnvelopeRecordsFragment fragment) {
        return fragment.binding;
    }

    public static Object getBinding(EnvelopeRecordsFragment fragment) {
        return fragment.binding;
    }

    public static Object getAmountBinding(EnvelopeRecordsFragment fragment) {
        return fragment.binding;
    }
}
