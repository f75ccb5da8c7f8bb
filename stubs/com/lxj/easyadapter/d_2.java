package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for easyadapter's ViewHolder (obfuscated name as the app calls it). */
public class d_2 extends RecyclerView.ViewHolder {
    public d_2(View itemView) {
        super(itemView);
    }
}
