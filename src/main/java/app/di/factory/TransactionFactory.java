package app.di.factory;

import hu.jalbenex.core.data.persistent.PersistentDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor;

/**
 * Builds a new TokenRefreshManager on each get() from four providers.
 */
public final class TransactionFactory implements Factory {
    /**
     * Each of the four providers is held unresolved, so building this factory does not create any
     * dependency.
     */
    public final Provider<PersistentDataSource> persistentDataSourceProvider;
    public final Provider<TokenRefreshStateLiveData> tokenRefreshStateProvider;
    public final Provider<AuthorizationInteractor> authorizationInteractorProvider;
    public final Provider<LanguageManager> languageManagerProvider;

    /**
     * The constructor only stores the providers and does no lookup, so a provider that fails will
     * only do so when get() is first called.
     */
    public TransactionFactory(Provider<PersistentDataSource> persistentDataSourceProvider, Provider<TokenRefreshStateLiveData> tokenRefreshStateProvider, Provider<AuthorizationInteractor> authorizationInteractorProvider, Provider<LanguageManager> languageManagerProvider) {
        this.persistentDataSourceProvider = persistentDataSourceProvider;
        this.tokenRefreshStateProvider = tokenRefreshStateProvider;
        this.authorizationInteractorProvider = authorizationInteractorProvider;
        this.languageManagerProvider = languageManagerProvider;
    }

    /**
     * The four providers are read and passed by position in TokenRefreshManager's constructor order. If
     * those parameters are reordered, this call must change with them.
     */
    @Override // dagger.internal.Factory
    public final Object get() {
        // Each provider is called exactly once per get(), in this order. Whether repeated calls
        // return the same instances depends on how each provider is bound, so two
        // TokenRefreshManager instances may or may not share dependencies.
        PersistentDataSource persistentDataSource = this.persistentDataSourceProvider.get();
        TokenRefreshStateLiveData tokenRefreshStateLiveData = this.tokenRefreshStateProvider.get();
        AuthorizationInteractor authorizationInteractor = this.authorizationInteractorProvider.get();
        LanguageManager languageManager = this.languageManagerProvider.get();
        return new TokenRefreshManager(persistentDataSource, tokenRefreshStateLiveData, authorizationInteractor, languageManager);
    }
}
