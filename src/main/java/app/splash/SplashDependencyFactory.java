package app.splash;

import factory.InjectionFactory;

import provider.InjectionProvider;

import session.AppSession;

/**
 * Dependency provider for {@link SplashController}
 */
public final class SplashDependencyFactory implements InjectionFactory {

  /**
   * Provider of {@link SplashRepository} needed to create {@link SplashController}
   */
  public final InjectionProvider<SplashRepository> splashDependencyProvider;

  /**
   * Supplies the AppSession passed as the second argument to SplashController.
   */
  public final InjectionProvider<AppSession> settingsProvider;

  /**
   * Constructor that takes providers of {@link SplashRepository} and {@link AppSession}
   *
   * @param dependencyProvider instance of {@link SplashProviderFactory}
   * @param settingsProvider provider of {@link AppSession}
   */
  public SplashDependencyFactory(final SplashProviderFactory dependencyProvider, final InjectionProvider settingsProvider) {
    // The double cast through the raw type stores the factory as a typed provider. Its get()
    // returns a SplashRepository.
    this.splashDependencyProvider = (InjectionProvider<SplashRepository>) (InjectionProvider) dependencyProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Creates new instance of {@link SplashController} class
   *
   * @return {@link SplashController} instance
   */
  @Override
  public Object get() {
    // A new controller is built on each call. The repository is the first argument and the session
    // the second.
    SplashRepository repository = this.splashDependencyProvider.get();
    return new SplashController(repository, 
            this.settingsProvider.get());
  }
}
