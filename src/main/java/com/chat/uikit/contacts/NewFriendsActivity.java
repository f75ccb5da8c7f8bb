/*
 * Lists received friend requests under two entry rows, one for adding friends and one for phone
 * contacts. initView builds those rows and the list, and initData starts the first load through
 * MultiTargetCallback's refresh. loadData fetches one page and, on page 1, empties the adapter
 * before appending. The public page field and adapter are the state that code outside this class
 * works on.
 */
package com.chat.uikit.contacts;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.R;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.MailListActivity;

import java.util.List;

import app.chat.callback3.MultiTargetCallback;
import app.net.RequestCallback;
import chat.contacts.NewFriendClickListener;

/**
 * The friend requests the user received, a page at a time (the list refreshes and loads more through
 * {@link MultiTargetCallback}); a request opens the applicant's details and "agree" answers it
 * ({@link NewFriendClickListener}). Add friends and the phone contacts are reached from here.
 */
public class NewFriendsActivity extends SimpleScreenActivity {
    /**
     * Sent as page_size with every request, alongside the page number.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Starts at 1 and is overwritten by loadData before each request goes out, so it holds the
     * page last asked for even when that request fails.
     */
    public int page = 1;
    public final NewFriendAdapter adapter = new NewFriendAdapter();

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.new_friends);
    }

    @Override
    public void initView() {
        ContactRows.row(content, getString(R.string.contacts_add_friends),
                v -> startActivity(new Intent(this, AddFriendsActivity.class)));
        ContactRows.row(content, getString(R.string.contacts_phone_contacts),
                v -> startActivity(new Intent(this, MailListActivity.class)));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // One listener handles both row taps and agree taps; agreeBtn is registered as a child
        // click view so its taps reach the child listener rather than the row listener.
        NewFriendClickListener listener = new NewFriendClickListener(this);
        adapter.setOnItemClickListener(listener);
        adapter.setOnItemChildClickListener(listener);
        adapter.addChildClickViewIds(R.id.agreeBtn);
        list.setAdapter(adapter);
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initData() {
        new MultiTargetCallback(this, 17).onRefresh();
    }

    /** Loads a page of friend requests (the first page replaces the list). */
    public void loadData(int page) {
        this.page = page;
        new WKBaseModel().request(WKBaseModel.createService(ContactsService.class).applies(page, PAGE_SIZE),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // Compares the captured parameter, not the field, so a later loadData call
                        // cannot change which branch this answer takes; page 1 drops the old rows
                        // first, so after pages 1–3 a refresh leaves at most 20.
                        if (page == 1) {
                            adapter.b.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // A result that is not a List is ignored, which leaves the list empty
                        // after a page-1 clear.
                        if (result instanceof List) {
                            adapter.e((List<NewFriendEntity>) result);
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        // Failures only toast the message; the rows stay as they were, though page
                        // already holds the failed page.
                        showToast(msg);
                    }
                });
    }
}
