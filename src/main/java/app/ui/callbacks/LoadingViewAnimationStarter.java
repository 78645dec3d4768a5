/*
 * Starts an animation on a RegistrationLoadingView's loading text when run.
 */
package app.ui.callbacks;

import android.view.animation.Animation;
import android.widget.TextView;

import hu.jalbenex.core.ui.common.RegistrationLoadingView;

public final class LoadingViewAnimationStarter implements Runnable {

    public final RegistrationLoadingView loadingView;

    public final Animation animation;

    public LoadingViewAnimationStarter(RegistrationLoadingView loadingView, Animation animation) {
        this.loadingView = loadingView;
        this.animation = animation;
    }

    @Override
    public final void run() {
        // The text view is fetched through a static accessor at run time, so the view must be set
        // up before this runs.
        TextView textView = RegistrationLoadingView.loadingTextOf(this.loadingView);
        Animation animation = this.animation;
        textView.startAnimation(animation);
    }
}
