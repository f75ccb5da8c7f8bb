package com.tencent.liteav.videobase.filter;

import android.opengl.GLES20;

import com.tencent.liteav.videobase.base.GLConstants;
import com.tencent.liteav.videobase.frame.VideoFrame;

/**
 * Stand-in for LiteAV's GL texture filter: builds its program from the vertex and fragment shaders on the first draw
 * (in the current GL context); subclasses set their uniforms in onPreDraw.
 */
public abstract class TextureFilter {
    private final String vertexShader;
    private final String fragmentShader;
    /** The GL program, 0 until built. */
    public int program;
    public final GLConstants.ColorRange colorRange;
    public final GLConstants.ColorSpace colorSpace;

    protected TextureFilter(String vertexShader, String fragmentShader) {
        this(vertexShader, fragmentShader, GLConstants.ColorRange.UNKNOWN, GLConstants.ColorSpace.UNKNOWN);
    }

    protected TextureFilter(String vertexShader, String fragmentShader, GLConstants.ColorRange colorRange,
                            GLConstants.ColorSpace colorSpace) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.colorRange = colorRange;
        this.colorSpace = colorSpace;
    }

    /** GL format of the filter's output texture. */
    public abstract int getOutputFormat();

    /** Before drawing a frame: the program is built once. */
    public void onPreDraw(VideoFrame videoFrame) {
        if (program == 0) {
            program = buildProgram(vertexShader, fragmentShader);
        }
    }

    /** Deletes the program. */
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static int buildProgram(String vertexSource, String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }
}
