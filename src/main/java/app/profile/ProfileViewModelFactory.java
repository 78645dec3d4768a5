/*
 * Builds a new ProfileViewModel on each get. It takes a fresh ListenerHolder, the data source and
 * the cryptography helper from their providers, in that order.
 */
package app.profile;

import app.data.PersistentDataSource;
import app.di.InjectionFactory;
import app.di.factory.CryptographyManagerHelper;
import app.inject.InjectionProvider;

import hu.jalbenex.core.ui.profile.ProfileViewModel;

public final class ProfileViewModelFactory implements InjectionFactory {
    public final InjectionProvider<ListenerHolder> profileDependenciesProvider;
    public final InjectionProvider<PersistentDataSource> userProvider;
    public final InjectionProvider<CryptographyManagerHelper> eventsProvider;

    public ProfileViewModelFactory(ProfileDependenciesFactory dependencies,
                                 InjectionProvider<PersistentDataSource> user,
                                 InjectionProvider<CryptographyManagerHelper> events) {
        // The dependencies factory is cast through the raw type so its get result can be typed as
        // ListenerHolder, which is what ProfileDependenciesFactory.get builds; the cast is
        // unchecked.
        profileDependenciesProvider = (InjectionProvider<ListenerHolder>) (InjectionProvider) dependencies;
        userProvider = user;
        eventsProvider = events;
    }

    @Override
    public final Object get() {
        ListenerHolder dependencies = profileDependenciesProvider.get();
        PersistentDataSource user = userProvider.get();
        CryptographyManagerHelper events = eventsProvider.get();
        return new ProfileViewModel(dependencies, user, events);
    }
}
