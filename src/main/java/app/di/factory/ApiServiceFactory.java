package app.di.factory;

import android.content.Context;

import com.squareup.moshi.Moshi;

import inject.InjectionFactory;
import provider.InjectionProvider;

/**
 * Every get() builds a new ApiService. Each dependency is fetched from its provider at that
 * moment, so the providers decide sharing and scope, not this factory.
 */
public final class ApiServiceFactory implements InjectionFactory {
    public final InjectionProvider<Moshi> moshiProvider;
    public final InjectionProvider<Context> contextProvider;
    public final InjectionProvider<LanguageManager> languageManagerProvider;

    public ApiServiceFactory(InjectionProvider<Moshi> moshiProvider, InjectionProvider<Context> contextProvider, InjectionProvider<LanguageManager> languageManagerProvider) {
        this.moshiProvider = moshiProvider;
        this.contextProvider = contextProvider;
        this.languageManagerProvider = languageManagerProvider;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        Moshi moshi = this.moshiProvider.get();
        Context context = this.contextProvider.get();
        LanguageManager languageManager = this.languageManagerProvider.get();
        return new ApiService(moshi, context, languageManager);
    }
}
