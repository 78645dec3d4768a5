package app.di.factory;

import data.PersistentDataSource;
import inject.InjectionFactory;
import provider.InjectionProvider;
import app.subscription.AuthorizationInteractor;

/**
 * Builds a new Transaction on each get() from four providers.
 */
public final class TransactionFactory implements InjectionFactory {
    public final InjectionProvider<PersistentDataSource> persistentDataSourceProvider;
    public final InjectionProvider<TokenRefreshStateLiveData> tokenRefreshStateProvider;
    public final InjectionProvider<AuthorizationInteractor> authorizationInteractorProvider;
    public final InjectionProvider<LanguageManager> languageManagerProvider;

    public TransactionFactory(InjectionProvider<PersistentDataSource> persistentDataSourceProvider, InjectionProvider<TokenRefreshStateLiveData> tokenRefreshStateProvider, InjectionProvider<AuthorizationInteractor> authorizationInteractorProvider, InjectionProvider<LanguageManager> languageManagerProvider) {
        this.persistentDataSourceProvider = persistentDataSourceProvider;
        this.tokenRefreshStateProvider = tokenRefreshStateProvider;
        this.authorizationInteractorProvider = authorizationInteractorProvider;
        this.languageManagerProvider = languageManagerProvider;
    }

    /**
     * The four providers are read and passed by position in Transaction's constructor order. If
     * those parameters are reordered, this call must change with them.
     */
    @Override // inject.InjectionFactory
    public final Object get() {
        PersistentDataSource persistentDataSource = this.persistentDataSourceProvider.get();
        TokenRefreshStateLiveData tokenRefreshStateLiveData = this.tokenRefreshStateProvider.get();
        AuthorizationInteractor authorizationInteractor = this.authorizationInteractorProvider.get();
        LanguageManager languageManager = this.languageManagerProvider.get();
        return new Transaction(persistentDataSource, tokenRefreshStateLiveData, authorizationInteractor, languageManager);
    }
}
