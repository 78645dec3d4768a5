/*
 * Factory that builds a new NewPasswordViewModel on each get() call. It combines the
 * password-reset dependencies from the injected provider with a password encryptor from the shared
 * singleton holder.
 */
package app.passwordreset.di;

import app.di.InjectionFactory;
import app.di.InjectionProvider;
import app.di.factory.PasswordEncryptor;
import app.di.factory.SingletonFactory;
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel;

public final class NewPasswordViewModelProvider implements InjectionFactory {
    public final InjectionProvider<PasswordResetDependencies> dependenciesProvider;
    public final InjectionProvider<PasswordEncryptor> passwordEncryptorProvider;

    public NewPasswordViewModelProvider(PasswordResetFactoryProvider dependenciesProvider) {
        this.dependenciesProvider = (InjectionProvider) dependenciesProvider;
        // The encryptor provider is not injected. It is taken from SingletonFactory's holder
        // instance and cast to the provider type.
        passwordEncryptorProvider = (InjectionProvider) SingletonFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call. Each view model gets whatever those providers
        // return at that moment.
        return new NewPasswordViewModel(
                dependenciesProvider.get(),
                passwordEncryptorProvider.get()
        );
    }
}
