/*
 * Builds a new Session from an ApiService and a LanguageManager, both taken from injected
 * providers on every get() call.
 */
package app.di.factory;

import inject.InjectionFactory;
import provider.InjectionProvider;

public final class SessionFactory implements InjectionFactory {
    public final InjectionProvider<ApiService> sessionProvider;
    public final InjectionProvider<LanguageManager> storeProvider;

    /**
     * The first argument is an InjectionFactory, which is stored and used as the provider of the
     * ApiService.
     */
    public SessionFactory(InjectionFactory apiServiceFactory, InjectionProvider languageManagerProvider) {
        this.sessionProvider = apiServiceFactory;
        this.storeProvider = languageManagerProvider;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        ApiService apiService = this.sessionProvider.get();
        LanguageManager languageManager = this.storeProvider.get();
        return new Session(apiService, languageManager);
    }
}
