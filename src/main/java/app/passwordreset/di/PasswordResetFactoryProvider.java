/*
 * Factory that bundles an authorization interactor and a settings repository into a
 * PasswordResetDependencies object. NewPasswordViewModelProvider takes this factory as its
 * dependencies provider.
 */
package app.passwordreset.di;

import app.di.InjectionFactory;
import app.di.InjectionProvider;
import app.subscription.AuthorizationInteractor;
import app.subscription.SettingsRepository;

public final class PasswordResetFactoryProvider implements InjectionFactory {
    public final InjectionProvider<AuthorizationInteractor> sessionProvider;
    public final InjectionProvider<SettingsRepository> settingsProvider;

    public PasswordResetFactoryProvider(InjectionProvider<AuthorizationInteractor> sessionProvider, InjectionProvider<SettingsRepository> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each get() asks both providers again and wraps their results in a new
        // object.
        return new PasswordResetDependencies(
                sessionProvider.get(),
                settingsProvider.get()
        );
    }
}
