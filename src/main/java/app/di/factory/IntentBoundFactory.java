package app.di.factory;

import android.content.Context;
import android.content.Intent;

import data.PersistentDataSource;
import inject.InjectionFactory;
import logging.Logger;
import provider.InjectionProvider;

public final class IntentBoundFactory implements InjectionFactory {
    public final InjectionProvider<Context> contextProvider;
    public final InjectionProvider<PersistentDataSource> persistentDataSourceProvider;
    public final InjectionProvider<Logger> loggerProvider;
    public final InjectionProvider<Intent> intentProvider;

    /**
     * The logger arrives as an InjectionFactory but is used as a provider. All four providers are
     * queried on every get(), so each call yields a new MarketingCloudManager.
     */
    public IntentBoundFactory(InjectionProvider contextProvider, InjectionProvider persistentDataSourceProvider, InjectionFactory loggerFactory, InjectionProvider intentProvider) {
        this.contextProvider = contextProvider;
        this.persistentDataSourceProvider = persistentDataSourceProvider;
        this.loggerProvider = loggerFactory;
        this.intentProvider = intentProvider;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        Context context = this.contextProvider.get();
        PersistentDataSource persistentDataSource = this.persistentDataSourceProvider.get();
        Logger logger = this.loggerProvider.get();
        Intent intent = this.intentProvider.get();
        return new MarketingCloudManager(context, persistentDataSource, logger, intent);
    }
}
