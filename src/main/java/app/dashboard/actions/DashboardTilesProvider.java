/*
 * A no-argument callback with two uses chosen by kind. Kind 0 opens the rate-my-shopping dialog
 * from the dashboard with the argument TEST and returns Unit. Any other kind builds the adapter
 * delegates for the home offers list and returns them combined in one CompositeAdapterDelegate.
 * The five delegates are a label, an offer list, a nested list whose inner item is an offer card,
 * a consent item and an error view.
 */
package app.dashboard.actions;

import app.dashboard.items.ConsentItemFactory;
import app.dashboard.items.ErrorViewDelegateKt;
import app.ui.common.CoroutineUtils;

import adapter.AdapterDelegate;
import adapter.CompositeAdapterDelegate;
import analytics.AnalyticsManager;
import binding.BaseBindingFragment;
import dashboard.delegates.LabelDataMatcher;
import dashboard.delegates.LabelDelegateInitializer;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardFragmentDirections;
import listitems.AdapterItem;
import navigation.FragmentHelper;
import offers.HomeOffersFragment;
import offers.OfferCardCallback;
import offers.OfferListCallback;
import tiles.NestedListDataMatcher;
import tiles.NestedListDelegateInitializer;
import tiles.OfferCardDataMatcher;
import tiles.OfferCardDelegateInitializer;
import tiles.OfferListDataMatcher;
import tiles.OfferListDelegateInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardTilesProvider implements Function0 {
    public final int kind;
    /**
     * Typed as BaseBindingFragment so it can hold either a DashboardFragment or a
     * HomeOffersFragment; invoke casts it according to kind.
     */
    public final BaseBindingFragment target;

    public DashboardTilesProvider(BaseBindingFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DashboardFragment dashboardFragment = (DashboardFragment)this.target;
                CoroutineUtils.launch(FragmentHelper.findNavController(dashboardFragment), new DashboardFragmentDirections.ActionDashboardToRateMyShoppingDialog("TEST"), null);
                return Unit.INSTANCE;
            }
            default: {
                LabelDelegateInitializer labelInitializer = new LabelDelegateInitializer();
                LabelDataMatcher labelMatcher = LabelDataMatcher.instance;
                // Each AdapterItem pairs a fixed id with a data matcher and an initializer. The
                // matchers are shared static instances, while the initializers are created fresh
                // on each call.
                AdapterItem labelItem = new AdapterItem<>(2131558940, labelMatcher, labelInitializer);
                HomeOffersFragment offersFragment = (HomeOffersFragment)this.target;
                // Analytics are fetched separately for the list initializer and the card
                // initializer, both from the same fragment.
                AnalyticsManager listAnalytics = offersFragment.getAnalyticsManager();
                OfferListCallback listCallback = new OfferListCallback(offersFragment);
                OfferListDelegateInitializer listInitializer = new OfferListDelegateInitializer(listAnalytics, listCallback);
                OfferListDataMatcher listMatcher = OfferListDataMatcher.instance;
                AdapterItem offerListItem = new AdapterItem<>(2131558755, listMatcher, listInitializer);
                AnalyticsManager cardAnalytics = offersFragment.getAnalyticsManager();
                OfferCardCallback cardCallback = new OfferCardCallback(offersFragment);
                OfferCardDelegateInitializer cardInitializer = new OfferCardDelegateInitializer(cardCallback, cardAnalytics);
                OfferCardDataMatcher cardMatcher = OfferCardDataMatcher.instance;
                AdapterItem offerCardItem = new AdapterItem<>(2131558754, cardMatcher, cardInitializer);
                // The offer card item is not placed in the array directly; it becomes the inner
                // item of the nested list delegate, with 0 as the second argument.
                NestedListDelegateInitializer nestedInitializer = new NestedListDelegateInitializer(offerCardItem, 0);
                NestedListDataMatcher nestedMatcher = NestedListDataMatcher.instance;
                // The composite receives the delegates in this order: label, offer list, nested
                // list, consent, error view.
                AdapterDelegate[] delegates = { labelItem, offerListItem, new AdapterItem<>(2131558711, nestedMatcher, nestedInitializer), ConsentItemFactory.create(), ErrorViewDelegateKt.errorViewDelegate() };
                return new CompositeAdapterDelegate<>(delegates);
            }
        }
    }

}
