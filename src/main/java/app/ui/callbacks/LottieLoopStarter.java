/*
 * Restarts a Lottie view on a new composition so it plays once, with a swap listener attached that
 * holds a second composition.
 */
package app.ui.callbacks;

import com.airbnb.lottie.LottieComposition;

import hu.jalbenex.core.ui.common.StartAndLoopLottieView;

public final class LottieLoopStarter implements Runnable {

    public final StartAndLoopLottieView lottieView;

    public final LottieComposition composition;

    public final LottieComposition callbackComposition;

    public LottieLoopStarter(StartAndLoopLottieView lottieView, LottieComposition composition, LottieComposition callbackComposition) {
        this.lottieView = lottieView;
        this.composition = composition;
        this.callbackComposition = callbackComposition;
    }

    @Override
    public final void run() {
        var lottieView = this.lottieView;
        // Old listeners are dropped before the cancel, so they get no events from this cancel.
        lottieView.removeAllAnimatorListeners();
        lottieView.cancelAnimation();
        // A repeat count of 0 plays the composition once instead of looping it.
        lottieView.setRepeatCount(0);
        StartAndLoopAnimationJob.AnimationSwapListener animatorListener = new StartAndLoopAnimationJob.AnimationSwapListener(lottieView, callbackComposition);
        // The listener goes on before setComposition and playAnimation, so it sees this run from
        // its start.
        lottieView.addAnimatorListener(animatorListener);
        lottieView.setComposition(this.composition);
        lottieView.playAnimation();
    }
}
