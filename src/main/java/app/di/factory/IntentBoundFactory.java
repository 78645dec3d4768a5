package app.di.factory;

import android.content.Context;
import android.content.Intent;

import hu.jalbenex.core.data.persistent.PersistentDataSource;
import dagger.internal.Factory;
import timber.log.Timber.Tree;
import javax.inject.Provider;

public final class IntentBoundFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<PersistentDataSource> persistentDataSourceProvider;
    public final Provider<Tree> loggerProvider;
    public final Provider<Intent> intentProvider;

    /**
     * The logger arrives as an Factory but is used as a provider. All four providers are
     * queried on every get(), so each call yields a new MarketingCloudManager.
     */
    public IntentBoundFactory(Provider contextProvider, Provider persistentDataSourceProvider, Factory loggerFactory, Provider intentProvider) {
        this.contextProvider = contextProvider;
        this.persistentDataSourceProvider = persistentDataSourceProvider;
        this.loggerProvider = loggerFactory;
        this.intentProvider = intentProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        Context context = this.contextProvider.get();
        PersistentDataSource persistentDataSource = this.persistentDataSourceProvider.get();
        Tree logger = this.loggerProvider.get();
        Intent intent = this.intentProvider.get();
        return new MarketingCloudManager(context, persistentDataSource, logger, intent);
    }
}
