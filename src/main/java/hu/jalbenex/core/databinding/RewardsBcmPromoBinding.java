/*
 * Holds the views of a promo card: a ViewGroup root, left and right icon views, five text views
 * and a divider. The constructor only stores the references it is given, so whoever builds the
 * binding decides which view fills each role. getRoot() returns the root typed as View.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class RewardsBcmPromoBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootLayout;

    @NonNull
    public final IconWithLoadingAndFallbackView leftIcon;

    @NonNull
    public final IconWithLoadingAndFallbackView rightIcon;

    @NonNull
    public final RemoteTextView titleText;

    @NonNull
    public final RemoteTextView subtitleText;

    @NonNull
    public final RemoteTextView primaryText;

    @NonNull
    public final RemoteTextView secondaryText;

    @NonNull
    public final RemoteTextView resetText;

    @NonNull
    public final View divider;

    /**
     * Arguments bind by position, in this order: root, left icon, right icon, title, subtitle,
     * primary, secondary, reset, divider. The two icons share a type, and the five texts are all
     * RemoteTextView, so a misordered call still compiles. For example, passing subtitle where
     * title belongs would send title updates to the subtitle view.
     */
    public RewardsBcmPromoBinding(@NonNull final ViewGroup rootLayout,
                                  @NonNull final IconWithLoadingAndFallbackView leftIcon,
                                  @NonNull final IconWithLoadingAndFallbackView rightIcon,
                                  @NonNull final RemoteTextView titleText,
                                  @NonNull final RemoteTextView subtitleText,
                                  @NonNull final RemoteTextView primaryText,
                                  @NonNull final RemoteTextView secondaryText,
                                  @NonNull final RemoteTextView resetText,
                                  @NonNull final View divider) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.resetText = resetText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
