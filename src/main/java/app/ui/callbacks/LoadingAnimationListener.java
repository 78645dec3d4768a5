/*
 * Only the start callback acts: it takes the view's next text through RegistrationLoadingView's
 * static accessor and sets it on the view's loading text. End and repeat do nothing, so a repeat
 * of a repeating animation leaves the text as it is.
 */
package app.ui.callbacks;

import android.view.animation.Animation;

import hu.jalbenex.core.ui.common.RegistrationLoadingView;

/**
 * The loading text's animation listener: each run of the animation shows the loading view's next text.
 */
public final class LoadingAnimationListener implements Animation.AnimationListener {

    public final RegistrationLoadingView loadingView;

    public final Animation animation;

    public LoadingAnimationListener(RegistrationLoadingView loadingView, Animation animation) {
        this.loadingView = loadingView;
        this.animation = animation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Reads from the held view, not from the animation passed in.
        RegistrationLoadingView.loadingTextOf(this.loadingView).setText(RegistrationLoadingView.nextTextOf(this.loadingView));
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
