/*
 * Injection factory for PromotionsViewModel: it pulls an AnalyticsManager, a PromotionsQuery and a
 * PersistentDataSource from three providers and passes them to the constructor in that order.
 */
package app.promotions;

import analytics.AnalyticsManager;

import factory.InjectionFactory;

import provider.InjectionProvider;

import storage.PersistentDataSource;

public final class ViewModelFactory implements InjectionFactory {

  public final InjectionProvider<AnalyticsManager> firstProvider;
  public final InjectionProvider<PromotionsQuery> queryProvider;
  public final InjectionProvider<PersistentDataSource> thirdProvider;

  public ViewModelFactory(final InjectionProvider analyticsProvider, final QueryFactory queryFactory, final InjectionProvider dataSourceProvider) {
    this.firstProvider = analyticsProvider;
    // The QueryFactory serves as the PromotionsQuery provider; the raw-type double cast lets it be
    // stored in the typed field.
    this.queryProvider = (InjectionProvider<PromotionsQuery>) (InjectionProvider) queryFactory;
    this.thirdProvider = dataSourceProvider;
  }

  /**
   * Creates and initializes {@link PromotionsViewModel}
   *
   * @return {@link PromotionsViewModel} as {@link Object}
   */
  @Override
  public final Object get() {
    // Each get call asks all three providers again, so QueryFactory builds a new query every time.
    AnalyticsManager analyticsManager = this.firstProvider.get();
    PromotionsQuery promotionsQuery = this.queryProvider.get();
    PersistentDataSource persistentDataSource = this.thirdProvider.get();

    return new PromotionsViewModel(analyticsManager, promotionsQuery, persistentDataSource);
  }
}
