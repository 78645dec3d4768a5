/*
 * Restarts a given animation on a view whenever it ends, which makes it loop. The restart is
 * posted to the view's message queue rather than started directly inside the end callback.
 */
package app.benefit.dialog

import android.view.animation.Animation
import android.widget.ImageView

class RestartAnimationListener(private val view: ImageView, private val animation: Animation) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.post { view.startAnimation(this.animation) }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
