/*
 * Holds the views for an icon with a loading animation: a root view, an ImageView and a Lottie
 * animation view. The constructor stores the three references it is given and performs no lookup,
 * so the caller must pass them in order: root, icon, animation. getRoot() returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class IconWithLoadingAndFallbackBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    public IconWithLoadingAndFallbackBinding(@NonNull final View rootView,
                                             @NonNull final ImageView icon,
                                             @NonNull final LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.icon = icon;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
