package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (obfuscated name as the app calls it). */
public class p1_2 {
    public Object b = new Object();
    public final List<Object> c = new ArrayList<>();
    public int d;
}
