/*
 * Looks up a user by a typed keyword, or at once by a "phone" extra, and lists what comes back.
 * search() hands a non-empty trimmed keyword to AddFriendsActivity.searchUser, with this activity
 * as the SearchUserView. showSearchResult passes the answer, the adapter and the empty-state row
 * on to AddFriendsActivity.showSearchResult, which fills them.
 */
package com.chat.uikit.search;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;

import app.chat.MultiCallback;
import app.search.SearchUserView;

/**
 * Searches a user (extra "phone" fills the search box and searches at once); apply and the avatar of the user found go
 * through {@link MultiCallback}'s default kind.
 */
public class SearchUserActivity extends SimpleScreenActivity implements SearchUserView {
    public final SearchUserAdapter adapter = new SearchUserAdapter(R.layout.item_search_user);
    private EditText searchEt;
    private TextView emptyView;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_search_user);
    }

    @Override
    public void initView() {
        searchEt = new EditText(this);
        searchEt.setSingleLine(true);
        searchEt.setHint(R.string.contacts_search_hint);
        content.addView(searchEt);
        ContactRows.button(content, R.string.contacts_search, v -> search());
        // A row that starts blank and is kept as emptyView; showSearchResult hands it on together
        // with the adapter.
        emptyView = ContactRows.row(content, "", null);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Taps on the apply button and on the avatar, the two child ids registered next, go to one
        // MultiCallback with kind 0.
        adapter.setOnItemChildClickListener(new MultiCallback(this, 0));
        adapter.addChildClickViewIds(R.id.applyBtn, R.id.avatarIv);
        list.setAdapter(adapter);
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String phone = getIntent().getStringExtra("phone");
        // The prefilled number goes through the same search() as the button, so the same blank
        // check applies.
        if (!TextUtils.isEmpty(phone)) {
            searchEt.setText(phone);
            search();
        }
    }

    private void search() {
        String keyword = searchEt.getText().toString().trim();
        // Blank or whitespace-only input sends no request.
        if (!TextUtils.isEmpty(keyword)) {
            AddFriendsActivity.searchUser(this, keyword);
        }
    }

    @Override
    public void showSearchResult(SearchUserEntity entity) {
        AddFriendsActivity.showSearchResult(adapter, emptyView, entity);
    }
}
