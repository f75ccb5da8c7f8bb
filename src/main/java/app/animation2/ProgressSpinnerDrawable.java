package app.animation2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import androidx.core.util.Preconditions$zzc;

import app.media.DisplayUtils;

/**
 * Drawable that animates between two states over 300 ms, drawing a shape
 * built from keyframed paths together with its vertical mirror image.
 *
 * <p>Controlled by {@link #setChecked(boolean, boolean)}.
 */
public final class ProgressSpinnerDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean checked;

    // advanced each draw() frame toward target, based on the frame delta
    public float progress;

    // time of the last draw() pass; used to compute frame delta
    public long lastFrameTime;

    public boolean animationEnabled = false;

    // intrinsic width and height of the drawable in pixels
    public int size;

    public boolean visible = true;

    public ProgressSpinnerDrawable() {
        this.paint.setColor(Color.WHITE);
    }

    /**
     * Builds the keyframed paths drawn by this drawable.
     */
    public static SpokeFrames createFrames() {
        SpokeFrames frames = new SpokeFrames();
        frames.addFrame(Preconditions$zzc.b(""), 166F);
        frames.addFrame(Preconditions$zzc.b(""), 200F);
        frames.addFrame(Preconditions$zzc.b(""), 217F);
        frames.addFrame(Preconditions$zzc.b(""), 234F);
        frames.addFrame(Preconditions$zzc.b(""), 267F);
        frames.addFrame(Preconditions$zzc.b(""), 300F);
        frames.addFrame(Preconditions$zzc.b(""), 383F);
        return frames;
    }

    /**
     * Toggles the checked state of the drawable.
     *
     * @param p_checked the new state
     * @param p_animate when false, progress jumps straight to the target value
     *                  instead of animating over 300 ms
     */
    public final void setChecked(boolean p_checked, boolean p_animate) {
        if (checked != p_checked) {
            checked = p_checked;
            if (!p_animate) {
                progress = p_checked ? 1.0f : 0.0f;
            }
            lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
            invalidateSelf();
        }
    }

    // === Drawable contract ===

    @Override
    public void draw(Canvas canvas) {
        // Frame timing
        long nowTime = AnimationUtils.currentAnimationTimeMillis();
        float deltaTime = (float) (nowTime - lastFrameTime);
        lastFrameTime = nowTime;
        // clamp delta to 60 Hz frame length
        if (deltaTime > 18f) deltaTime = 16f;

        // Drive progress
        if (checked && progress < 1.0f) {
            progress += deltaTime / 300f;
            if (progress >= 1.0f) {
                progress = 1.0f;
            } else {
                invalidateSelf();
            }
        } else {
            if (!checked && progress > 0f) {
                progress -= deltaTime / 300f;
                if (progress <= 0f) {
                    progress = 0f;
                } else {
                    invalidateSelf();
                }
            }
        }

        Rect bounds = getBounds();

        canvas.save();

        float centerX = (float) bounds.centerX();
        float offsetX = DisplayUtils.dipToPx(1.0f);
        canvas.translate(androidx.viewpager.widget.e.d(1.0F, progress, offsetX, centerX), bounds.centerY());

        // Rotation: eases from 0 to -5 deg, then from -5 to 90 deg, then holds at 90 deg
        float currentTime = progress * 500.0f;
        float rotationAngle;
        if (currentTime < 100.0f) {
            float phaseNorm = currentTime / 100.0f;
            float phaseScale = CubicBezierInterpolator.EASE_IN_OUT.getInterpolation(phaseNorm);
            rotationAngle = phaseScale * -5.0f;
        } else if (currentTime < 484.0f) {
            float phaseNorm = (currentTime - 100.0f) / 384.0f;
            float phaseScale = CubicBezierInterpolator.EASE_IN_OUT.getInterpolation(phaseNorm);
            rotationAngle = -5.0f + (phaseScale * 95.0f);
        } else {
            rotationAngle = 90.0f;
        }

        canvas.scale(size * 1.45F / DisplayUtils.dipToPx(28.0F), size * 1.5F / DisplayUtils.dipToPx(28.0F));
        canvas.rotate(rotationAngle);

        // draw the frames, then again mirrored vertically
        SpokeFrames spokeFrames = createFrames();
        spokeFrames.draw(canvas, paint, currentTime);
        canvas.scale(1, -1);
        spokeFrames = createFrames();
        spokeFrames.draw(canvas, paint, currentTime);

        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }


 }
