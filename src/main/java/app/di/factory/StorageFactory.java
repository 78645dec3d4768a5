/*
 * Builds a new LanguageManager from a Context and a SecureStorage on each get() call, reading both
 * providers only when get() runs.
 */
package app.di.factory;

import android.content.Context;

import hu.jalbenex.core.data.secure.SecureStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory {
    public final Provider<SecureStorage> configProvider;
    public final Provider<Context> contextProvider;

    /**
     * Callers must pass the Context provider first and the SecureStorage provider second; the
     * fields are declared in the opposite order.
     */
    public StorageFactory(Provider<Context> contextProvider, Provider<SecureStorage> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        Context context = this.contextProvider.get();
        SecureStorage appConfig = this.configProvider.get();
        return new LanguageManager(context, appConfig);
    }
}
