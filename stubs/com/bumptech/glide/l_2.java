package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.n_2;

/** Stand-in for Glide's RequestManager (obfuscated name as the app calls it). */
public class l_2 {
    protected final b_2 glide;
    protected final h_2 lifecycle;
    protected final n_2 treeNode;
    protected final Context context;
    private static volatile boolean paused;

    public l_2(b_2 glide, h_2 lifecycle, n_2 treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }

    static boolean isPaused() {
        return paused;
    }

    /** asBitmap(). */
    public i_2 b() {
        return new i_2(context);
    }

    /** load(model). */
    public i_2 j(Object model) {
        return new i_2(context).V(model);
    }

    /** load(file). */
    public i_2 h(Object model) {
        return j(model);
    }

    /** load(url) as a drawable request. */
    public i_2 i(Object model) {
        return j(model);
    }

    /** load(model), as the app names it directly. */
    public i_2 load(Object model) {
        return j(model);
    }

    /** downloadOnly(): a request whose target gets the model's file. */
    public i_2 downloadOnly() {
        return new i_2(context);
    }

    /** pauseRequests(). */
    public void k() {
        paused = true;
    }

    /** resumeRequests(). */
    public void l() {
        paused = false;
    }
}
