package app.di.factory;

import android.content.Context;

import config.AppConfig;
import inject.InjectionFactory;
import provider.InjectionProvider;

/**
 * Produces a LanguageManager. The constructor takes context first, while the fields are declared
 * config first.
 */
public final class StorageFactory implements InjectionFactory {
    public final InjectionProvider<AppConfig> configProvider;
    public final InjectionProvider<Context> contextProvider;

    public StorageFactory(InjectionProvider<Context> contextProvider, InjectionProvider<AppConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        Context context = this.contextProvider.get();
        AppConfig appConfig = this.configProvider.get();
        // A new LanguageManager on every call.
        return new LanguageManager(context, appConfig);
    }
}
