/*
 * Before each draw pass, copies what lies under a ShapeBlurView in its source view into a small
 * offscreen bitmap, blurs that into a second bitmap and hands the result to the view as a clamped
 * shader. All state lives in ShapeBlurView fields: overlayBitmap with blurBitCanvas holds the raw
 * snapshot, and blurBitmap holds the blurred output. Both bitmaps are rebuilt, and the blur
 * strategy prepared, only when the scaled size changes. isRendering and the static renderingCount
 * are raised while the source view draws into the snapshot. Every path that does not rethrow
 * returns true, so the frame is never cancelled.
 */
package com.chat.base.views.blurview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewTreeObserver;

import app.blur.BlurStrategy;

public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ShapeBlurView blurView;

    public BlurPreDrawListener(ShapeBlurView blurView) {
        this.blurView = blurView;
    }

    @Override
    public final boolean onPreDraw() {
        int[] locations = new int[2];

        ShapeBlurView blurView = this.blurView;
        Bitmap oldBmp = blurView.blurBitmap;
        final View decor = blurView.blurredView;
        if (decor != null && blurView.isShown()) {
            final float radius = blurView.blurRadius;
            if (radius == 0.0f) {
                // A zero radius means no blur, so the view is detached instead of rendering.
                blurView.detach();
            } else {
                float downscaleFactor = blurView.downsampleFactor;
                float blurRadius = radius / downscaleFactor;
                // the blur radius is capped at 25, larger values are reached by downscaling further
                if (blurRadius > 25.0f) {
                    // Example: radius 50 with downsample 1 gives 50, so the factor becomes 1 * 50
                    // / 25 = 2 and the radius 25; the same visual blur is then applied to a
                    // half-size bitmap.
                    downscaleFactor = downscaleFactor * blurRadius / 25.0f;
                    blurRadius = 25.0f;
                }
                int width = blurView.getWidth();
                int height = blurView.getHeight();
                // A 300 px wide view at factor 2 gives 150; Math.max keeps at least one pixel for
                // tiny or zero-sized views.
                int scaledWidth = Math.max(1, (int)((float)width / downscaleFactor));
                int scaledHeight = Math.max(1, (int)((float)height / downscaleFactor));
                Canvas canvas = blurView.blurBitCanvas;
                final BlurStrategy blurStrategy = blurView.blurActual;
                Bitmap currentBmp;
                // The buffers are reused while their size still matches; they are rebuilt when the
                // canvas or bitmap is missing or the scaled size differs.
                if (canvas == null || (currentBmp = blurView.blurBitmap) == null
                        || currentBmp.getWidth() != scaledWidth || blurView.blurBitmap.getHeight() != scaledHeight) {
                    blurView.releaseBitmaps();
                    try {
                        Bitmap.Config cfg = Bitmap.Config.ARGB_8888;
                        blurView.overlayBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, cfg);
                        if (blurView.overlayBitmap == null) {
                            blurView.detach();
                            return true;
                        }
                        blurView.blurBitCanvas = new Canvas(blurView.overlayBitmap);
                        blurView.blurBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, cfg);
                        if (blurView.blurBitmap == null) {
                            blurView.detach();
                            return true;
                        }
                    } catch (Throwable t) {
                        blurView.detach();
                        return true;
                    }
                    // The strategy is prepared against the new overlay bitmap and radius; if that
                    // fails, nothing is drawn for this frame.
                    boolean rebuildOk = blurStrategy.prepare(blurView.getContext(), blurView.overlayBitmap, blurRadius);
                    if (!rebuildOk) {
                        return true;
                    }
                }
                // A new output bitmap must be redrawn by the view even when forceInvalidate is
                // off.
                boolean bmpChanged = blurView.blurBitmap != oldBmp;
                decor.getLocationOnScreen(locations);
                int decorX = -locations[0];
                int decorY = -locations[1];
                blurView.getLocationOnScreen(locations);
                decorX += locations[0];
                // Result is the view's offset inside the source view: source at (0,100) and view
                // at (20,300) give (20,200).
                decorY += locations[1];
                // Masking off the alpha clears the snapshot to fully transparent pixels that carry
                // only the overlay's RGB.
                blurView.overlayBitmap.eraseColor(blurView.overlayColor & 0xffffff);
                int saveCount = blurView.blurBitCanvas.save();
                // The flag and the count stay raised only while the source view draws into the
                // snapshot, and they are reset on both the normal and the exception path.
                blurView.isRendering = true;
                ++ShapeBlurView.renderingCount;
                try {
                    // Maps full-size view coordinates onto the downscaled bitmap, so the source
                    // view can draw at its normal size.
                    blurView.blurBitCanvas.scale(blurView.overlayBitmap.getWidth() * 1.0f / blurView.getWidth(), blurView.overlayBitmap.getHeight() * 1.0f / blurView.getHeight());
                    // Shifts the source so that the area under the blur view lands at the bitmap
                    // origin.
                    blurView.blurBitCanvas.translate(-(float)decorX, -(float)decorY);
                    if (decor.getBackground() != null) {
                        decor.getBackground().draw(blurView.blurBitCanvas);
                    }
                    decor.draw(blurView.blurBitCanvas);
                } catch (ShapeBlurView.StopException stopException) {
                    // drawing was stopped on purpose, keep what has been drawn so far
                } catch (Throwable t) {
                    blurView.isRendering = false;
                    --ShapeBlurView.renderingCount;
                    // The canvas transform is undone before rethrowing, so the next frame starts
                    // from a clean save state.
                    blurView.blurBitCanvas.restoreToCount(saveCount);
                    throw t;
                }
                blurView.isRendering = false;
                --ShapeBlurView.renderingCount;
                blurView.blurBitCanvas.restoreToCount(saveCount);
                blurView.blurShader = new BitmapShader(blurView.blurBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Blurs the snapshot in overlayBitmap into blurBitmap, which the shader just built
                // samples from.
                blurStrategy.blur(blurView.overlayBitmap, blurView.blurBitmap);
                if (bmpChanged || blurView.forceInvalidate) {
                    blurView.invalidate();
                }
            }
        }
        return true;
    }
}
