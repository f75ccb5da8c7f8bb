/*
 * Sets up a texture filter that converts YUV samples to RGBA by choosing a 3x3 conversion matrix
 * and a per-channel offset. The choice comes from the inherited colorRange and colorSpace fields,
 * which applyUniforms reads. Each onPreDraw looks up the convertMatrix and offset uniform
 * locations in the current program. It then uploads both uniforms through applyUniforms, so the
 * locations are fresh before they are used.
 */
package com.tencent.liteav.videobase.filter;

import android.opengl.GLES20;

import androidx.core.util.Preconditions$zzc;

import com.tencent.liteav.videobase.base.GLConstants;
import com.tencent.liteav.videobase.base.GLConstants.ColorRange;
import com.tencent.liteav.videobase.base.GLConstants.ColorSpace;
import com.tencent.liteav.videobase.frame.VideoFrame;

/**
 * YUV 转 RGB格式
 */
public final class YuvToRgbFilter extends TextureFilter {

    /**
     * Both locations are filled in onPreDraw and read by applyUniforms, so applyUniforms depends
     * on onPreDraw having run on the filter first.
     */
    private int convertMatrixLocation;
    private int offsetLocation;

    /**
     * YUV 转 RGB色彩空间变换矩阵
     * <p>
     * YUV  - Image pixel data values range from 16 to 235.
     */
    private static final float[] MATRIX_BT601_VIDEO =
            new float[]{1.1644f, 1.1644f, 1.1644f,
                        0.0f, -0.3918f, 2.0172f,
                        1.596f, -0.813f, 0.0f};

    /**
     * YUV 转 RGB色彩空间变换矩阵
     * <p>
     * YUV  - Image pixel data values range from 0 to 255.
     */
    private static final float[] MATRIX_BT601_FULL =
            new float[]{1.0f, 1.0f, 1.0f,
                        0.0f, -0.3441f, 1.772f,
                        1.402f, -0.7141f, 0.0f};

    /**
     * glUniformMatrix3fv is called with transpose false, so each row of three literals in these
     * arrays is one column of the matrix; for example, the first column holds the Y weight for all
     * three outputs.
     */
    private static final float[] MATRIX_BT709_VIDEO =
            new float[]{1.1644f, 1.1644f, 1.1644f,
                        0.0f, -0.2132f, 2.1124f,
                        1.7927f, -0.5329f, 0.0f};

    private static final float[] MATRIX_BT709_FULL =
            new float[]{1.0f, 1.0f, 1.0f,
                        0.0f, -0.1873f, 1.8556f,
                        1.5748f, -0.4681f, 0.0f};

    /**
     * Values are in 0..1 texture units. With video range, a Y of 235/255 becomes 219/255 after the
     * offset, and 219/255 × 1.1644 ≈ 1.0, while a Y of 16/255 becomes 0.
     */
    private static final float[] OFFSET_VIDEO = new float[]{-16f / 255.0f, -128f / 255f, -128f / 255f};
    private static final float[] OFFSET_FULL  = new float[]{0.0f, -128f / 255f, -128f / 255f};

    @Override
    public final int getOutputFormat() {
        return GLES20.GL_RGBA;
    }

    public YuvToRgbFilter(GLConstants.ColorRange colorRange, GLConstants.ColorSpace colorSpace) {
        super(Preconditions$zzc.b(""), Preconditions$zzc.b(""),
                colorRange, colorSpace);
    }

    @Override
    public final void onPreDraw(VideoFrame videoFrame) {
        super.onPreDraw(videoFrame);
        convertMatrixLocation = GLES20.glGetUniformLocation(program, "convertMatrix");
        offsetLocation = GLES20.glGetUniformLocation(program, "offset");
        applyUniforms(ProgramSupplier.get(this));
    }

    public static void applyUniforms(YuvToRgbFilter filter) {
        // glUniform calls apply to the program in use, so the filter's program is bound before
        // either upload.
        GLES20.glUseProgram(filter.program);

        // Select offset.
        final float[] offset;
        // Null and UNKNOWN fall through to default, so only FULL_RANGE gets OFFSET_FULL; this
        // agrees with the VIDEO_RANGE fallback used for the matrix below.
        switch (filter.colorRange == null ? ColorRange.UNKNOWN : filter.colorRange) {
            case FULL_RANGE:
                offset = OFFSET_FULL;
                break;
            default:
                offset = OFFSET_VIDEO;
                break;
        }

        GLES20.glUniform3fv(filter.offsetLocation, 1, offset, 0);

        int colorMatrixLocation = filter.convertMatrixLocation;
        // Select colorMatrix.
        ColorSpace colorSpace = filter.colorSpace;
        if (colorSpace == null || colorSpace == ColorSpace.UNKNOWN) {
            colorSpace = ColorSpace.BT601;
        }

        ColorRange colorRange = filter.colorRange;
        if (colorRange == null || colorRange == ColorRange.UNKNOWN) {
            colorRange = ColorRange.VIDEO_RANGE;
        }

        final float[] colorMatrix;
        if (colorSpace == ColorSpace.BT601) {
            if (colorRange == ColorRange.VIDEO_RANGE) {
                colorMatrix = MATRIX_BT601_VIDEO;
            } else if (colorRange == ColorRange.FULL_RANGE) {
                colorMatrix = MATRIX_BT601_FULL;
            } else {
                colorMatrix = MATRIX_BT601_VIDEO;
            }
        } else if (colorSpace == ColorSpace.BT709) {
            if (colorRange == ColorRange.VIDEO_RANGE) {
                colorMatrix = MATRIX_BT709_VIDEO;
            } else if (colorRange == ColorRange.FULL_RANGE) {
                colorMatrix = MATRIX_BT709_FULL;
            } else {
                // A BT709 range that is neither video nor full falls back to the BT601 video
                // matrix, as does any colour space other than BT601 and BT709.
                colorMatrix = MATRIX_BT601_VIDEO;
            }
        } else {
            colorMatrix = MATRIX_BT601_VIDEO;
        }
        GLES20.glUniformMatrix3fv(colorMatrixLocation, 1, false, colorMatrix, 0);
    }

}
