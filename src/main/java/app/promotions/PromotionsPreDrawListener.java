package app.promotions;

import android.view.ViewTreeObserver;

import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment;

/**
 * {@link ViewTreeObserver.OnPreDrawListener} implementation
 *
 * Allows to restart the transition after it has been postponed.
 */
public final class PromotionsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * {@link PromotionsListFragment} instance whose postponed transition is started
     */
    public final PromotionsListFragment fragment;

    /**
     * Constructor that takes {@link PromotionsListFragment} instance in parameter
     *
     * @param fragment instance of {@link PromotionsListFragment}
     */
    public PromotionsPreDrawListener(PromotionsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls {@link PromotionsListFragment#startPostponedEnterTransition()} method on current
     * {@link PromotionsListFragment} instance
     */
    @Override
    public boolean onPreDraw() {
       fragment.startPostponedEnterTransition();
       // Returning true lets the current drawing pass go on. This listener does not unregister
       // itself, so it runs on every pre-draw while it is registered.
       return true;
    }
}
