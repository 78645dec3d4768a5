/*
 * Factory that builds a new RateMyShoppingPresenter on each get call from a model and an
 * AnalyticsManager.
 */
package app.di.ratemyshopping;

import app.analytics.AnalyticsManager;
import app.di.InjectionFactory;
import app.inject.InjectionProvider;

public final class RateMyShoppingPresenterFactory implements InjectionFactory {
    public final InjectionProvider<RateMyShoppingModel> modelProvider;
    public final InjectionProvider<AnalyticsManager> trackerProvider;

    public RateMyShoppingPresenterFactory(RateMyShoppingModelFactory modelProvider, InjectionProvider<AnalyticsManager> trackerProvider) {
        this.modelProvider = modelProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        // The model comes first, and because its provider is a RateMyShoppingModelFactory, each
        // presenter gets its own freshly built model.
        return new RateMyShoppingPresenter(modelProvider.get(), trackerProvider.get());
    }
}
