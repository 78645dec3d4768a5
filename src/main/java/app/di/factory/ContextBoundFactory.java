package app.di.factory;

import android.content.Context;

import inject.InjectionFactory;
import provider.InjectionProvider;

/**
 * Each get() returns a new BiometricPromptHelper bound to whatever Context the provider supplies
 * at that time.
 */
public final class ContextBoundFactory implements InjectionFactory {
    public final InjectionProvider<Context> contextProvider;

    public ContextBoundFactory(InjectionProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        Context context = this.contextProvider.get();
        return new BiometricPromptHelper(context);
    }
}
