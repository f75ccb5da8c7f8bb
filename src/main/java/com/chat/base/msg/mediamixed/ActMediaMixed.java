package com.chat.base.msg.mediamixed;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.glide.ChooseResult;
import com.chat.uikit.R;

import java.util.ArrayList;

import app.media.mixed.MediaGridSpanSizeLookup;
import app.media.mixed.MediaMixedAdapter;
import app.media.mixed.MediaMixedTouchCallback;

/**
 * Compose screen of a mixed-media message ("medias" extra: the picked files): the files in a grid
 * ({@link MediaMixedAdapter}: their sizes by count, a video's length, each removable while there are several; dragged
 * into another order through {@link MediaMixedTouchCallback}), a title, and Send, which hands "medias" (in the grid's
 * order) and "title" back to the chat.
 */
public class ActMediaMixed extends SimpleScreenActivity {
    public MediaMixedAdapter adapter;
    public EditText titleView;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.media_mixed_title);
    }

    @Override
    public void initView() {
        ArrayList<ChooseResult> medias = getIntent().getParcelableArrayListExtra("medias");
        RecyclerView grid = new RecyclerView(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, MediaGridSpanSizeLookup.SPAN_COUNT);
        adapter = new MediaMixedAdapter(this, layoutManager, medias == null ? new ArrayList<>() : medias);
        layoutManager.setSpanSizeLookup(new MediaGridSpanSizeLookup(adapter.getItemCount(), 3));
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // a removed file: the grid's rows follow the new count
                layoutManager.setSpanSizeLookup(new MediaGridSpanSizeLookup(adapter.getItemCount(), 3));
            }
        });
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
        new ItemTouchHelper(new MediaMixedTouchCallback(adapter)).attachToRecyclerView(grid);
        content.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = addField(R.string.media_mixed_title_hint, false);
        addButton(R.string.media_send, v -> {
            Intent result = new Intent();
            result.putParcelableArrayListExtra("medias", adapter.items);
            result.putExtra("title", titleView.getText().toString().trim());
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
