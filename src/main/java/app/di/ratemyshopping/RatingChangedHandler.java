/*
 * Kotlin callback run when a rating is picked. It skips repeats, stores the choice on the
 * fragment, then pushes a new rating state to the presenter.
 */
package app.di.ratemyshopping;

import hu.jalbenex.core.data.network.model.ratemyshopping.RMSMetadataResponse;
import hu.jalbenex.core.ui.ratemyshopping.RateMyShoppingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingChangedHandler implements Function1<Integer, Unit> {
    public final RateMyShoppingDialogFragment fragment;

    public RatingChangedHandler(RateMyShoppingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer rating) {
        // Passing a null rating throws NullPointerException here on unboxing.
        int ratingValue = rating;
        Integer previousRating = fragment.selectedRating;
        // With no earlier rating, any value goes on. Picking 4 when 4 is already stored returns
        // without touching the presenter.
        if (previousRating != null) {
            int previousValue = previousRating;
            if (previousValue == ratingValue) return Unit.INSTANCE;
        }

        fragment.selectedRating = rating;

        RateMyShoppingPresenter presenter = (RateMyShoppingPresenter) fragment.getPresenter();
        RMSMetadataResponse metadata = presenter.metadata;
        // With metadata loaded, the state is built from the metadata and the rating; otherwise
        // only the number is wrapped.
        presenter.updateState(metadata != null
                ? new MetadataRatingState(RateMyShoppingPresenter.buildState(metadata, ratingValue))
                : new SimpleRatingState(ratingValue));
        return Unit.INSTANCE;
    }
}
