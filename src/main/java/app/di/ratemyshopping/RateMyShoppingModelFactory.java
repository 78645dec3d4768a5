/*
 * Factory that resolves RateMyShoppingData on every get call and wraps it in a new
 * RateMyShoppingModel. RateMyShoppingPresenterFactory uses it as its model provider.
 */
package app.di.ratemyshopping;

import app.di.InjectionFactory;
import app.inject.InjectionProvider;
import app.subscription.RateMyShoppingData;

public final class RateMyShoppingModelFactory implements InjectionFactory {
    public final InjectionProvider<RateMyShoppingData> dependencyProvider;

    public RateMyShoppingModelFactory(InjectionFactory dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        RateMyShoppingData dependency = dependencyProvider.get();
        return new RateMyShoppingModel(dependency);
    }
}
