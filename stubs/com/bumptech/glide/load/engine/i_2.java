package com.bumptech.glide.load.engine;

/** Stand-in for Glide's Engine.LoadStatus (obfuscated name as the app calls it; plain). */
public class i_2 {
    public final Object callback;
    public final Object engineJob;

    public i_2(Object callback, Object engineJob) {
        this.callback = callback;
        this.engineJob = engineJob;
    }
}
