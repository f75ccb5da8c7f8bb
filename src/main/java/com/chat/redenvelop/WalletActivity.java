package com.chat.redenvelop;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.velmetix.model.BillListItem;
import com.chat.velmetix.model.BillMultiItem;
import com.chat.velmetix.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.chat.callback2.MultiCallback;
import app.media.ToastHelper;
import app.net.RequestCallback;
import app.velmetix.adapter.BillAdapter;
import databinding.ActWalletBinding;
import envelope.EnvelopeService;
import envelope.RedEnvelopeRequest;
import velmetix.callback.BillItemListener;

/**
 * The wallet (the "personal_center_wallet" entry of the home screen's me tab): the balance (GET wallet/open), the
 * buttons to the red envelope records and to set or change the pay password, and the bills (GET wallet/bills, 20 a
 * page, month headers and records; the next page loads when the list reaches its end). A bill opens its detail.
 */
public class WalletActivity extends WKBaseActivity<ActWalletBinding> implements BillItemListener {
    public static final int PAGE_SIZE = 20;

    public BillAdapter adapter;
    /** The wallet as last loaded (null before the first answer). */
    public UserInfo wallet;
    public int page = 1;
    public boolean loading;
    public boolean hasMore = true;
    /** Month of the last header shown, so a month spanning two pages gets one header. */
    private String lastMonth;
    /** Counts bill refreshes, so an answer to a page asked before the last refresh is dropped. */
    private int billsGeneration;

    @Override
    protected ActWalletBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_wallet, null, false);
        return new ActWalletBinding((LinearLayout) view, view.findViewById(R.id.walletAmountTv),
                view.findViewById(R.id.recordTv), view.findViewById(R.id.walletPayPwdTv),
                view.findViewById(R.id.nodataTv), view.findViewById(R.id.recyclerView));
    }

    @Override
    public void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        titleTv.setText(R.string.wallet_title);
    }

    @Override
    public void initView() {
        adapter = new BillAdapter();
        adapter.itemClickListener = (record, position) -> openBill(record);
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.recyclerView.setAdapter(adapter);
        wkVBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadBills();
                }
            }
        });
    }

    @Override
    public void initListener() {
        wkVBinding.recordTv.setOnClickListener(v -> startActivity(new Intent(this, EnvelopeRecordsActivity.class)));
        wkVBinding.payPwdTv.setOnClickListener(v -> {
            Intent intent = new Intent(this, PayPwdActivity.class);
            intent.putExtra("modify", wallet != null && wallet.password_new_set);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWallet();
        refreshBills();
    }

    /** Asks for the balance and the pay password state. */
    public void loadWallet() {
        RedEnvelopeRequest.instance.request(
                WKBaseModel.createService(EnvelopeService.class).isEnvelopeOpen(AppConfig.getUid()),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof UserInfo) {
                            showWallet((UserInfo) result);
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        ToastHelper.instance.show(msg);
                    }
                });
    }

    public void showWallet(UserInfo info) {
        wallet = info;
        wkVBinding.walletAmountTv.setText(formatYuan(info.account_count));
        wkVBinding.payPwdTv.setText(info.password_new_set ? R.string.modify_pay_pwd : R.string.set_pay_pwd);
        UserInfoEntity user = AppConfig.getUserInfo();
        if (user != null && user.password_new_set != info.password_new_set) {
            user.password_new_set = info.password_new_set;
            AppConfig.saveUserInfo(user);
        }
    }

    /** Loads the bills again from the first page. */
    public void refreshBills() {
        page = 1;
        hasMore = true;
        loading = false;
        lastMonth = null;
        billsGeneration++;
        adapter.b.clear();
        adapter.notifyDataSetChanged();
        loadBills();
    }

    /** Loads the next page of bills, once at a time, while there are more. */
    public void loadBills() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        MultiCallback callback = new MultiCallback(this, 24);
        final int generation = billsGeneration;
        RedEnvelopeRequest.instance.request(
                WKBaseModel.createService(EnvelopeService.class).getBills(page, PAGE_SIZE),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (generation != billsGeneration) {
                            return;
                        }
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        if (generation != billsGeneration) {
                            return;
                        }
                        callback.dispatchResult(code, msg);
                    }
                });
    }

    /** A page of bills arrived (code 200, the page) or failed (another code, null). */
    @Override
    public void onBillItem(int code, BillMultiItem bills) {
        loading = false;
        if (code != 200 || bills == null) {
            showEmpty();
            return;
        }
        List<BillListItem> items = new ArrayList<>();
        int records = 0;
        if (bills.groups != null) {
            for (BillMultiItem.MonthGroup group : bills.groups) {
                if (group == null) {
                    continue;
                }
                if (group.month == null || !group.month.equals(lastMonth)) {
                    items.add(new BillListItem(group));
                    lastMonth = group.month;
                }
                if (group.records != null) {
                    for (BillMultiItem.Record record : group.records) {
                        items.add(new BillListItem(record));
                        records++;
                    }
                }
            }
        }
        adapter.e(items);
        hasMore = records >= PAGE_SIZE;
        page++;
        showEmpty();
    }

    private void showEmpty() {
        wkVBinding.nodataTv.setVisibility(adapter.b.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the detail of a bill. */
    public void openBill(BillMultiItem.Record record) {
        Intent intent = new Intent(this, BillDetailActivity.class);
        intent.putExtra("bill", record);
        startActivity(intent);
    }

    /** Cents as yuan with two decimals. */
    public static String formatYuan(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }
}
