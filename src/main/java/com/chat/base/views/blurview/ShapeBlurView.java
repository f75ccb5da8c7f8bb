package com.chat.base.views.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.blur.BlurStrategy;

/**
 * A view that shows a blurred copy of what lies under it (its activity's decor view), redrawn before each frame by
 * {@link BlurPreDrawListener}; the blur itself is the strategy's work.
 */
public class ShapeBlurView extends View {
    /** How many blur views are drawing the decor right now (a blur view skips drawing itself meanwhile). */
    public static int renderingCount;

    public Bitmap blurBitmap;
    public Bitmap overlayBitmap;
    public Canvas blurBitCanvas;
    public BitmapShader blurShader;
    public View blurredView;
    public float blurRadius = 10f;
    public float downsampleFactor = 4f;
    public int overlayColor;
    public boolean isRendering;
    public boolean forceInvalidate;
    public BlurStrategy blurActual;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BlurPreDrawListener preDrawListener = new BlurPreDrawListener(this);

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        blurredView = getRootView();
        if (blurActual != null) {
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        detach();
        super.onDetachedFromWindow();
    }

    /** Stops blurring: frees the bitmaps and the strategy. */
    public void detach() {
        releaseBitmaps();
        if (blurActual != null) {
            blurActual.release();
        }
    }

    public void releaseBitmaps() {
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
        blurBitCanvas = null;
        blurShader = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRendering || renderingCount > 0) {
            // this view is being drawn into its own blur source: stop here
            throw new StopException();
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurShader != null) {
            paint.setShader(blurShader);
            canvas.save();
            if (blurBitmap != null && blurBitmap.getWidth() > 0 && blurBitmap.getHeight() > 0) {
                canvas.scale(getWidth() * 1f / blurBitmap.getWidth(), getHeight() * 1f / blurBitmap.getHeight());
                canvas.drawRect(0, 0, blurBitmap.getWidth(), blurBitmap.getHeight(), paint);
            }
            canvas.restore();
        }
        if (overlayColor != 0) {
            canvas.drawColor(overlayColor);
        }
    }

    /** Thrown to stop drawing the decor when the drawing reaches a blur view. */
    public static class StopException extends RuntimeException {
        public StopException() {
            super(null, null, false, false);
        }
    }
}
