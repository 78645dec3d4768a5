/*
 * Holds typed references to the views of one screen in twenty final fields, all supplied through
 * the constructor: nineteen are views and one is a nested loading-overlay binding. Nothing here
 * looks views up or checks them, and the object simply hands back what it was given. getRoot
 * returns the outer ConstraintLayout so callers can attach the whole tree.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;
import hu.jalbenex.core.ui.common.StepIndicator;

public final class FragmentPostPaymentFuelingOverviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView firstImage;
    /**
     * A second ConstraintLayout inside the tree, distinct from rootLayout; getRoot never returns
     * this one.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CoreButton actionButton;
    @NonNull
    public final RemoteTextView firstText;
    @NonNull
    public final RemoteTextView secondText;
    @NonNull
    public final RemoteTextView thirdText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RemoteTextView fourthText;
    /**
     * A binding object, not a View, so the overlay view is reached through it.
     */
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final RemoteTextView fifthText;
    @NonNull
    public final StepIndicator stepIndicator;
    @NonNull
    public final RemoteTextView sixthText;
    /**
     * A LottieAnimationView, so animation playback goes through that library's view API rather
     * than plain View methods.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RemoteTextView seventhText;
    @NonNull
    public final RemoteTextView eighthText;
    @NonNull
    public final RemoteTextView ninthText;
    @NonNull
    public final CoreToolbar toolbar;
    @NonNull
    public final RemoteTextView tenthText;

    /**
     * Parameters are positional and many share a type: ten RemoteTextViews, three ImageViews and
     * two ConstraintLayouts. Swapped arguments of the same type still compile, so callers must
     * follow this exact order.
     */
    public FragmentPostPaymentFuelingOverviewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView firstImage, @NonNull ConstraintLayout contentLayout,
            @NonNull CoreButton actionButton, @NonNull RemoteTextView firstText,
            @NonNull RemoteTextView secondText, @NonNull RemoteTextView thirdText,
            @NonNull ImageView secondImage, @NonNull RemoteTextView fourthText,
            @NonNull LoadingFullScreenBinding loadingOverlay, @NonNull ImageView thirdImage,
            @NonNull RemoteTextView fifthText, @NonNull StepIndicator stepIndicator,
            @NonNull RemoteTextView sixthText, @NonNull LottieAnimationView animationView,
            @NonNull RemoteTextView seventhText, @NonNull RemoteTextView eighthText,
            @NonNull RemoteTextView ninthText, @NonNull CoreToolbar toolbar,
            @NonNull RemoteTextView tenthText) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondImage = secondImage;
        this.fourthText = fourthText;
        this.loadingOverlay = loadingOverlay;
        this.thirdImage = thirdImage;
        this.fifthText = fifthText;
        this.stepIndicator = stepIndicator;
        this.sixthText = sixthText;
        this.animationView = animationView;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.toolbar = toolbar;
        this.tenthText = tenthText;
    }

    /**
     * The root is the first constructor argument, not contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
