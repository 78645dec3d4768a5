/*
 * Injection factory that builds a PromotionsQuery from a CustomerInteractor and a
 * LoyaltyInteractor taken from its two providers.
 */
package app.promotions;

import factory.InjectionFactory;

import provider.InjectionProvider;

import app.subscription.CustomerInteractor;
import app.subscription.LoyaltyInteractor;

public final class QueryFactory implements InjectionFactory {

  public final InjectionProvider<CustomerInteractor> customerProvider;
  public final InjectionProvider<LoyaltyInteractor> loyaltyProvider;

  public QueryFactory(final InjectionProvider<CustomerInteractor> customerProvider, final InjectionProvider<LoyaltyInteractor> loyaltyProvider) {
    this.customerProvider = customerProvider;
    this.loyaltyProvider = loyaltyProvider;
  }

  @Override
  public final Object get() {
    // Both providers are asked on every get call, and each call creates a new PromotionsQuery.
    CustomerInteractor interactor = this.customerProvider.get();
    LoyaltyInteractor loyaltyInteractor = this.loyaltyProvider.get();
    return new PromotionsQuery(interactor, loyaltyInteractor);
  }
}
