/*
 * Only bare public fields, unlike ExoPlayer's builder, which has setters and build().
 */
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for ExoPlayer's MediaMetadata.Builder (obfuscated name as the app calls it). */
public class d1_2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public d2_2 h;
    public d2_2 i;
    public byte[] j;
    public Integer k;
    public Uri l;
    public Integer m;
    public Integer n;
    public Integer o;
    public Boolean p;
    public Boolean q;
    public Integer r;
    public Integer s;
    public Integer t;
    public Integer u;
    public Integer v;
    public Integer w;
    public CharSequence x;
    public CharSequence y;
    public CharSequence z;
    public Integer A;
    public Integer B;
    public CharSequence C;
    public CharSequence D;
    public CharSequence E;
    public Integer F;
    public Bundle G;
}
