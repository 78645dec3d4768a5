/*
 * Shared factory reached through SingletonHolder.INSTANCE. Its get() still creates a new
 * PasswordEncryptor on each call.
 */
package app.di.factory;

import inject.InjectionFactory;

public final class SingletonFactory implements InjectionFactory {

    public static final class SingletonHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        return new PasswordEncryptor();
    }
}
