/*
 * Full-screen loading overlay that cycles through a string array of messages while an animation
 * plays. startLoading attaches a listener that, on the animation's start and on each repeat, posts
 * a LoadingViewAnimationStarter; the companion helpers hand that starter the private text view and
 * the next message. stopLoading stops the animation and clears the text's animation.
 */
package hu.jalbenex.core.ui.common

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.ui.callbacks.LoadingViewAnimationStarter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import viewext.startAnimation
import viewext.stopAnimation

class RegistrationLoadingView : ConstraintLayout {

    private val loadingAnimation by lazy {
        findViewById<LottieAnimationView>(R.id.loadingacion_loading_animation)
    }
    private val loadingText by lazy {
        findViewById<TextView>(R.id.loadingacion_loading_text)
    }
    private val loadingTextAnimation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.loading_text_animation)
    }

    /**
     * The array must not be empty: with no texts, getNextText fails on its first read.
     */
    private val texts by lazy {
        context.resources.getStringArray(R.array.loading_screen_texts).toList()
    }
    private var textIndex = 0


    /**
     * Returns the current text and advances the index modulo the array size; with three texts,
     * successive calls give indices 0, 1, 2, 0.
     */
    private fun getNextText(): String {
        val currentText = texts[textIndex]
        textIndex = (textIndex + 1) % texts.size
        return currentText
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.registration_loading, this, true)
        background = ColorDrawable(ContextCompat.getColor(context, R.color.eerie_black))
        // Being clickable and focusable, the overlay takes touches instead of passing them to
        // views beneath it.
        isClickable = true
        isFocusable = true
    }

    fun startLoading() {
        // Clearing old listeners first keeps repeated startLoading calls from stacking listeners
        // and posting the starter more than once per repeat.
        loadingAnimation.removeAllAnimatorListeners()
        loadingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                post(LoadingViewAnimationStarter(this@RegistrationLoadingView, loadingTextAnimation))
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                post(LoadingViewAnimationStarter(this@RegistrationLoadingView, loadingTextAnimation))
            }
        })
        loadingAnimation.startAnimation()
    }

    fun stopLoading() {
        loadingAnimation.stopAnimation()
        loadingText.clearAnimation()
    }

    companion object {
        /** The loading text, for the split-out animation starter. */
        @JvmStatic
        fun loadingTextOf(view: RegistrationLoadingView): TextView = view.loadingText

        /** The next loading text, for the split-out animation listener. */
        @JvmStatic
        fun nextTextOf(view: RegistrationLoadingView): String = view.getNextText()
    }
}
