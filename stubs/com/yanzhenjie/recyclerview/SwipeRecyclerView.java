package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for SwipeRecyclerView: a RecyclerView that counts its header views. */
public class SwipeRecyclerView extends RecyclerView {
    private final List<View> headerViews = new ArrayList<>();

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always 0 in this stub, since nothing fills the list; the library counts the header views
     * added to it.
     */
    public int getHeaderCount() {
        return headerViews.size();
    }
}
