package app.promotions;

import androidx.fragment.app.FragmentActivity;

import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment;

/**
 * {@link Runnable} implementation
 *
 * Passes the activity of the {@link PromotionsListFragment} to its view model.
 */
public final class PromotionsPostponedRunnable implements Runnable {

    /**
     * {@link PromotionsListFragment} instance needed to get the view model and activity
     */
    public final PromotionsListFragment fragment;

    /**
     * Constructor that takes {@link PromotionsListFragment} instance in parameter
     *
     * @param fragment instance of {@link PromotionsListFragment}
     */
    public PromotionsPostponedRunnable(PromotionsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands the fragment's {@link FragmentActivity} to the view model's activity helper.
     */
    @Override
    public void run() {
        PromotionsListFragment promotionsFragment = fragment;
        // The fragment's view model must be a PromotionsViewModel, or the cast throws.
        PromotionsViewModel viewModel = (PromotionsViewModel) promotionsFragment.getViewModel();
        // getActivity returns null when the fragment is not attached to an activity. That value is
        // passed to attach unchanged.
        FragmentActivity activity = promotionsFragment.getActivity();
        viewModel.activityHelper.attach(activity);
    }
}
