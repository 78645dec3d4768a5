package app.di.factory;

import inject.InjectionFactory;

public final class HandlerFactory implements InjectionFactory {

    /**
     * Shared factory instance, created when the holder is first used.
     */
    public static final class InstanceHolder {
        public static final HandlerFactory INSTANCE = new HandlerFactory();
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        return new CryptographyManagerHelper();
    }
}
