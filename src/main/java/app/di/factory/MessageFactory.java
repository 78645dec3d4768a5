/*
 * Builds a new MessageStore on every get() from a PersistentDataSource and a Context. Both are
 * pulled from InjectionProvider instances at call time, not at construction.
 */
package app.di.factory;

import android.content.Context;

import data.PersistentDataSource;
import inject.InjectionFactory;
import provider.InjectionProvider;

public final class MessageFactory implements InjectionFactory {
    public final InjectionProvider<PersistentDataSource> persistentDataSourceProvider;
    public final InjectionProvider<Context> contextProvider;

    public MessageFactory(InjectionProvider<PersistentDataSource> persistentDataSourceProvider, InjectionProvider<Context> contextProvider) {
        this.persistentDataSourceProvider = persistentDataSourceProvider;
        this.contextProvider = contextProvider;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        PersistentDataSource persistentDataSource = this.persistentDataSourceProvider.get();
        Context context = this.contextProvider.get();
        // The data source comes first and the Context second, matching the order in which the
        // providers were read.
        return new MessageStore(persistentDataSource, context);
    }
}
