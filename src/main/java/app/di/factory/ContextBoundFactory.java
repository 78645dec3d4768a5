/*
 * Builds a new BiometricPromptHelper from the Context provider on each get() call, fetching the
 * Context lazily at that moment.
 */
package app.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory {
    public final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        Context context = this.contextProvider.get();
        return new BiometricPromptHelper(context);
    }
}
