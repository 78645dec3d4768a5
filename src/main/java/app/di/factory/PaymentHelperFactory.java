package app.di.factory;

import android.content.Context;

import hu.jalbenex.core.util.PaymentHelper;
import inject.InjectionFactory;
import provider.InjectionProvider;

/**
 * Each get() returns a new PaymentHelper bound to the Context the provider supplies at that time.
 */
public final class PaymentHelperFactory implements InjectionFactory {
    public final InjectionProvider<Context> contextProvider;

    public PaymentHelperFactory(InjectionProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        Context context = this.contextProvider.get();
        return new PaymentHelper(context);
    }
}
