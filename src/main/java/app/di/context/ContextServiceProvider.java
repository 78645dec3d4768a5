/*
 * Factory that builds a new ContextService on every get call from a Context and a ServiceConfig,
 * both taken from its providers at that moment.
 */
package app.di.context;

import android.content.Context;

import app.di.InjectionFactory;
import app.di.factory.ServiceConfig;
import app.inject.InjectionProvider;

public final class ContextServiceProvider implements InjectionFactory {
    public final InjectionProvider<ServiceConfig> serviceProvider;
    public final InjectionProvider<Context> contextProvider;

    public ContextServiceProvider(InjectionFactory serviceProvider, InjectionProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        // The Context is resolved before the config, and both are resolved per call.
        return new ContextService(contextProvider.get(), serviceProvider.get());
    }
}
