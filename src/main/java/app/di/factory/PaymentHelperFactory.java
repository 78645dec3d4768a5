/*
 * Dagger factory that builds a new PaymentHelper from the Context provider each time get() is
 * called.
 */
package app.di.factory;

import android.content.Context;

import hu.jalbenex.core.util.PaymentHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentHelperFactory implements Factory {
    public final Provider<Context> contextProvider;

    public PaymentHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        Context context = this.contextProvider.get();
        return new PaymentHelper(context);
    }
}
