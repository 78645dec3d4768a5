/*
 * Builds a two-layer background for checkable views: a base shape drawn in one colour, with a
 * state-dependent overlay on top. createCheckableBackground picks the corner size, calls
 * createShapeDrawable three times with different colour resources, and combines the resulting
 * shapes through a StateListDrawable and a LayerDrawable.
 */
package app.di.factory

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import hu.jalbenex.core.R
import R9.a_2
import R9.c_2
import R9.f_2
import R9.g_2
import R9.h_2
import R9.i_2
import R9.j
import R9.k_2

/**
 * Factory for creating checkable background drawables.
 */
object CheckableBackgroundFactory {

    /**
     * Creates a shape drawable with the given corner size and fill color.
     */
    fun createShapeDrawable(
        cornerSize: c_2,
        context: Context,
        @ColorRes fillColor: Int): g_2 {
        val topLeftCorner = j()
        j()
        val topRightCorner = j()
        val bottomRightCorner = j()
        val topLeftSize = a_2(0f)
        val topRightSize = a_2(0f)
        val bottomRightSize = a_2(0f)
        val topEdge = f_2()
        val rightEdge = f_2()
        val bottomEdge = f_2()
        val leftEdge = f_2()

        val cornerTreatment = h_2.a(1)
        k_2.a_2.b(cornerTreatment)

        val shapeAppearanceModel = k_2(0).apply {
            this.a = topLeftCorner
            this.b = cornerTreatment
            this.c = topRightCorner
            this.d = bottomRightCorner
            this.e = topLeftSize
            this.f = cornerSize
            this.g = topRightSize
            this.h = bottomRightSize
            this.i = topEdge
            this.j = rightEdge
            this.k = bottomEdge
            this.l = leftEdge
        }

        return g_2(shapeAppearanceModel).apply {
            // context.getColor turns the @ColorRes id into a colour int, which is wrapped as a
            // single-colour ColorStateList.
            l(ColorStateList.valueOf(context.getColor(fillColor)))
        }
    }

    /**
     * Creates a LayerDrawable with normal, disabled, and checked state shapes.
     *
     * When bit 0x10 of [traitWithheldGate] is set, a 0.2f relative corner size replaces [cornerSize].
     */
    fun createCheckableBackground(
        context: Context,
        cornerSize: i_2,
        traitWithheldGate: Int): LayerDrawable {
        // Only bit 0x10 is tested, so other bits have no effect. For example, 0x12 and 0x10 gives
        // 0x10, which selects 0.2f. With 0x0F the result is 0, so the caller's size is kept.
        val resolvedCornerSize = if ((traitWithheldGate and 0x10) != 0) {
            i_2(0.2f)
        } else {
            cornerSize
        }

        val normalShape = createShapeDrawable(resolvedCornerSize, context, R.color.ic_title_text_color)
        val disabledShape = createShapeDrawable(resolvedCornerSize, context, R.color.ic_text_hint_color)
        val checkedShape = createShapeDrawable(resolvedCornerSize, context, R.color.ic_primary_cta_color)

        // One fade duration from resources is used for both entering and leaving a state.
        val checkableDrawable = StateListDrawable().apply {
            val fadeDuration = context.resources.getInteger(R.integer.animation_disabled_modifier)
            setExitFadeDuration(fadeDuration)
            setEnterFadeDuration(fadeDuration)
            // Order matters because the first matching state wins, so a checked view shows
            // checkedShape even when it is disabled.
            addState(intArrayOf(android.R.attr.state_checked), checkedShape)
            addState(intArrayOf(-android.R.attr.state_enabled), disabledShape)
            // The empty state set matches every state, so it must be added last. Its transparent
            // drawable lets normalShape show through.
            addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        }

        // Layers are drawn in array order, so the state overlay is painted over normalShape.
        return LayerDrawable(arrayOf<Drawable>(normalShape, checkableDrawable))
    }
}
