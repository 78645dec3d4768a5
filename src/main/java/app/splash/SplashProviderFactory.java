package app.splash;

import factory.InjectionFactory;

import provider.InjectionProvider;

import subscription.SubscriptionRepository;

/**
 * Dependency provider for {@link SplashRepository} class
 */
public final class SplashProviderFactory implements InjectionFactory {

  /**
   * Provider of {@link SubscriptionRepository} needed to create {@link SplashRepository}
   */
  public final InjectionProvider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Constructor that takes provider of {@link SubscriptionRepository}
   *
   * @param subscriptionProvider provider of {@link SubscriptionRepository}
   */
  public SplashProviderFactory(final InjectionProvider<SubscriptionRepository> subscriptionProvider) {
    this.subscriptionRepositoryProvider = subscriptionProvider;
  }

  /**
   * Creates new instance of {@link SplashRepository} class
   *
   * @return {@link SplashRepository} instance
   */
  @Override
  public Object get() {
    // The subscription repository is fetched again on every call, and a new SplashRepository is
    // built each time.
    SubscriptionRepository repository = this.subscriptionRepositoryProvider.get();
    return new SplashRepository(repository);
  }
}
