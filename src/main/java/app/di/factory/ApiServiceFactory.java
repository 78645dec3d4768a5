/*
 * Builds a new ApiService on every get() call. It pulls a Moshi instance, an Android Context and a
 * LanguageManager from the injected providers and hands them to the constructor. The providers are
 * not queried until get() runs.
 */
package app.di.factory;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory {
    public final Provider<Moshi> moshiProvider;
    public final Provider<Context> contextProvider;
    public final Provider<LanguageManager> languageManagerProvider;

    public ApiServiceFactory(Provider<Moshi> moshiProvider, Provider<Context> contextProvider, Provider<LanguageManager> languageManagerProvider) {
        this.moshiProvider = moshiProvider;
        this.contextProvider = contextProvider;
        this.languageManagerProvider = languageManagerProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        Moshi moshi = this.moshiProvider.get();
        Context context = this.contextProvider.get();
        LanguageManager languageManager = this.languageManagerProvider.get();
        // The arguments follow ApiService's constructor order, so reordering that constructor
        // means changing this call.
        return new ApiService(moshi, context, languageManager);
    }
}
