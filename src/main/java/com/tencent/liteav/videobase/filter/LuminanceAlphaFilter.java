/*
 * A texture filter that reports GL_LUMINANCE_ALPHA as its output format and hands its two shader
 * sources from Preconditions$zzc.b to TextureFilter.
 */
package com.tencent.liteav.videobase.filter;

import android.opengl.GLES20;

import androidx.core.util.Preconditions$zzc;

public final class LuminanceAlphaFilter extends TextureFilter {

    @Override
    public final int getOutputFormat() {
        return GLES20.GL_LUMINANCE_ALPHA;
    }

    public LuminanceAlphaFilter() {
        super(Preconditions$zzc.b(""),
                Preconditions$zzc.b(""));
    }

}
