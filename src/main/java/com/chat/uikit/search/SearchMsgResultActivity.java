/*
 * Searches one chat's messages as the user types and lists each hit as a sender line over an
 * excerpt of its text. initView reads the chat's id and type from the intent and hands the search
 * field to a TextChangeHandler. onSearch swaps in the IM message manager's results for that
 * channel. The inner adapter builds each row in code and works out where the typed keyword sits in
 * the message's searchable text.
 */
package com.chat.uikit.search;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.views.TextChangeHandler;
import com.chat.uikit.R;
import com.chat.uikit.fragment.ContactsFragment;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.Locale;

import app.chat.MultiCallback;
import app.text.TextExcerpt;

/**
 * Searches the messages of one chat ("channelId" / "channelType") by a keyword as it is typed: each result shows its
 * sender and the keyword in its text ({@link TextExcerpt}); a tap opens the chat ({@link MultiCallback} as the list's
 * item click, ItemClickAction kind 4).
 */
public class SearchMsgResultActivity extends SimpleScreenActivity implements TextChangeHandler.SearchTarget {
    private String channelId;
    private byte channelType;
    private EditText searchEt;
    private ResultAdapter adapter;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.chat_search);
    }

    @Override
    public void initView() {
        channelId = getIntent().getStringExtra("channelId");
        // Without a "channelType" extra the search uses WKChannelType.PERSONAL.
        channelType = getIntent().getByteExtra("channelType", WKChannelType.PERSONAL);
        searchEt = addField(R.string.chat_search_hint, false);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultAdapter();
        list.setAdapter(adapter);
        content.addView(list);
        // This activity is passed as the SearchTarget, and its onSearch runs the query for the
        // typed text.
        searchEt.addTextChangedListener(new TextChangeHandler(this, 0));
    }

    @Override
    public void onSearch(String text) {
        // The earlier results are cleared first so each query shows only its own hits.
        // notifyDataSetChanged then redraws the whole list, since items both left and arrived.
        adapter.b.clear();
        adapter.b.addAll(WKIM.getInstance().getMsgManager().searchWithChannel(text, channelId, channelType));
        adapter.notifyDataSetChanged();
    }

    /** The results: sender's name over the excerpt of the text around the keyword. */
    private final class ResultAdapter extends com.chad.library.adapter.base.e<WKMsg, BaseViewHolder> {
        ResultAdapter() {
            super(0, null);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is two stacked text views built in code: child 0 is the sender in small
            // grey text and child 1 is the excerpt. The code below reads them back by these
            // indexes, so their order must stay as it is.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(0, dp(8), 0, dp(8));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.GRAY);
            row.addView(name);
            TextView text = new TextView(parent.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(parent.getContext().getColor(R.color.black));
            row.addView(text);
            BaseViewHolder holder = new BaseViewHolder(row);
            // Each row gets its own MultiCallback with kind 4. The position is read inside the
            // click, so it is the row's current adapter position and not the one it had when it
            // was created.
            MultiCallback click = new MultiCallback(SearchMsgResultActivity.this, 4);
            row.setOnClickListener(v -> click.g(this, v, holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        protected void j(BaseViewHolder holder, WKMsg msg) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // For the sender line, the user's own messages show the own profile name. A message
            // with no sender channel falls back to the raw fromUID, and any other goes through
            // ContactsFragment.nameOf.
            WKChannel from = msg.getFrom();
            ((TextView) row.getChildAt(0)).setText(msg.fromUID.equals(AppConfig.getUid()) ? AppConfig.getUserInfo().name
                    : from == null ? msg.fromUID : ContactsFragment.nameOf(from));
            String word = msg.baseContentMsgModel.getSearchableWord();
            // The keyword is read again from the search field and trimmed, so each row uses the
            // text that shows now.
            String key = searchEt.getText().toString().trim();
            TextExcerpt excerpt = new TextExcerpt();
            excerpt.text = word;
            // Both sides are lowercased with Locale.ROOT, so the match ignores case the same way
            // in every device locale. Example: word "Hello World" and key "wor" give start 6 and
            // end 11 - (6 + 3) + 1 = 3.
            excerpt.start = word.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT));
            excerpt.end = word.length() - (excerpt.start + key.length()) + 1;
            ((TextView) row.getChildAt(1)).setText(excerpt.buildExcerpt(word));
        }
    }
}
