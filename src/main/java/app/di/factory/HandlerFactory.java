/*
 * Dagger factory with one shared INSTANCE in InstanceHolder. Each get() still returns a new
 * CryptographyManagerHelper.
 */
package app.di.factory;

import dagger.internal.Factory;

import hu.jalbenex.core.util.CryptographyManagerHelper;

public final class HandlerFactory implements Factory {

    public static final class InstanceHolder {
        public static final HandlerFactory INSTANCE = new HandlerFactory();
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new CryptographyManagerHelper();
    }
}
