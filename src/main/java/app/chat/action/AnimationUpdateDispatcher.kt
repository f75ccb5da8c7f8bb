/*
 * Forwards each frame of a ValueAnimator to one of sixteen kinds of target, chosen by the kind
 * fixed at construction. Each branch casts target to the type that kind expects, so a mismatched
 * target and kind fails with a ClassCastException on the first frame. Kinds 0 and 1 need an Int
 * animated value, kinds 2 and 10 read only the animated fraction, kind 8 reads nothing from the
 * animator, and the rest read a Float. Any kind outside 0 to 14 falls through to the fade overlay
 * branch.
 */
package app.chat.action

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import anim.AnimationMath
import com.chat.base.ui.components.BottomSheet
import com.chat.base.ui.components.FadingTextViewLayout
import com.chat.base.ui.components.FlatCheckBox
import com.chat.base.ui.components.PopupSwipeBackLayout
import com.chat.base.views.ChatItemView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import drawable.ProgressDrawable
import graphics.ColorHelper
import overlay.FadeOverlay
import widget.FadeInterpolator
import widget.ProgressIndicator
import widget.RingDrawable

/** Applies the animated value to the target selected by [kind]. */
class AnimationUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val target = target
        when (kind) {
            0 -> {
                // The animator must produce Int values here, for example from ofArgb or ofInt, or
                // the cast fails.
                val color = animator.animatedValue as Int
                (target as ChatItemView).setBackgroundColor(color)
            }

            1 -> {
                val height = animator.animatedValue as Int
                val view = target as View
                val layoutParams = view.layoutParams
                // Changing the height field alone does not relayout the view; assigning the params
                // back on the next line triggers the relayout.
                layoutParams.height = height
                view.layoutParams = layoutParams
            }

            2 -> {
                val animatedFraction = animator.animatedFraction
                // The scrim is recomputed from the animated fraction, so this branch works
                // whatever values or evaluator the animator was given.
                val scrimColor = ColorHelper.withAlpha(
                    -1728053248,
                    AnimationMath.lerp(com.google.android.material.navigation.a_2.a, animatedFraction, 0)
                )
                (target as DrawerLayout).setScrimColor(scrimColor)
            }

            3 -> {
                val value = animator.animatedValue as Float
                val drawable = target as ProgressDrawable
                // Writing and invalidating only on a change skips redraws when consecutive frames
                // carry the same value.
                if (drawable.progress != value) {
                    drawable.progress = value
                    drawable.invalidateSelf()
                }
            }

            4 -> {
                val value = animator.animatedValue as Float
                (target as com.google.android.material.internal.f_2).a(value)
            }

            5 -> {
                val delegate: com.google.android.material.textfield.n_2 =
                    target as com.google.android.material.textfield.i_2
                val value = animator.animatedValue as Float
                delegate.d.setAlpha(value)
            }

            6 -> {
                val value = animator.animatedValue as Float
                val layout = target as ClippableRoundedCornerLayout
                // The layout's current bounds are passed back unchanged, so only the last argument
                // varies from frame to frame.
                layout.a(layout.left, layout.top, layout.right, layout.bottom, value)
            }

            7 -> {
                val ring = target as RingDrawable
                ring.animatedProgress = animator.animatedValue as Float
                // The new progress is set first so the redraw requested here draws it.
                ring.invalidateSelf()
            }

            8 -> {
                // The animated value is not used; each frame only requests a redraw, and nothing
                // happens while the sheet has no content view.
                val contentView = (target as BottomSheet.ContainerView).bottomSheet.contentView
                contentView?.invalidate()
            }

            9 -> {
                val indicator = target as ProgressIndicator
                indicator.progress = animator.animatedValue as Float
                // The parent is redrawn rather than the indicator itself, and a missing parent
                // makes the frame a no-op after progress is stored.
                val parentView = indicator.parentView
                parentView?.invalidate()
            }

            10 -> {
                val layout = target as FadingTextViewLayout
                val animatedFraction = animator.animatedFraction
                val incomingView = layout.incomingView
                val interpolator = FadeInterpolator.DEFAULT
                // Cross-fade with one interpolator mirrored: at fraction 0.25 the incoming view
                // gets interpolation(0.25) and the outgoing view interpolation(0.75).
                incomingView.alpha = interpolator.getInterpolation(animatedFraction)
                layout.outgoingView.alpha = interpolator.getInterpolation(1.0f - animatedFraction)
            }

            11 -> {
                val box = target as FlatCheckBox
                box.progress = animator.animatedValue as Float
                box.invalidate()
            }

            12 -> {
                val layout = target as PopupSwipeBackLayout
                layout.transitionProgress = animator.animatedValue as Float
                // Progress must be stored before applyTransition runs so the transition uses this
                // frame's value.
                layout.applyTransition()
            }

            13 -> {
                val value = animator.animatedValue as Float
                (target as androidx.core.util.a_2).accept(value)
            }

            14 -> {
                val bar = target as DefaultTimeBar
                bar.F = animator.animatedValue as Float
                bar.invalidate(bar.a)
            }

            else -> {
                val overlay = target as FadeOverlay
                val value = animator.animatedValue as Float
                // Maps the 0..1 value to an alpha of 0..255, truncating toward zero: 0.5 gives
                // 127.5, which becomes 127. The unscaled value is kept in fadeProgress.
                overlay.fadeLayer.setAlpha((255.0f * value).toInt())
                overlay.fadeProgress = value
            }
        }
    }
}
