/*
 * Assembles a ConsentViewModel from a context, consent options, persistent settings and an
 * analytics tracker. Each is taken from its provider when get() is called, so every call builds a
 * new view model.
 */
package consent.intents;

import android.content.Context;

import analytics.AnalyticsManager;

import factory.InjectionFactory;

import hu.jalbenex.core.ui.consent.ConsentViewModel;

import provider.InjectionProvider;

import storage.PersistentDataSource;

public final class ConsentViewModelFactory implements InjectionFactory {

    public final InjectionProvider<Context> contextProvider;
    public final InjectionProvider<ConsentOptions> consentOptionsProvider;
    public final InjectionProvider<PersistentDataSource> settingsProvider;
    public final InjectionProvider<AnalyticsManager> trackerProvider;

    /**
     * Three parameters are raw InjectionProvider types. A provider of the wrong type is not caught
     * here and fails with ClassCastException when get() reads its value.
     */
    public ConsentViewModelFactory(InjectionProvider contextProvider,
                                   final ConsentDependencyProvider dependencyProvider,
                                   InjectionProvider settingsProvider,
                                   InjectionProvider trackerProvider) {
        this.contextProvider = contextProvider;
        // The ConsentDependencyProvider itself serves as the ConsentOptions provider.
        this.consentOptionsProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in constructor order, from the context first to the tracker last.
        Context context = contextProvider.get();
        ConsentOptions consentOptions = consentOptionsProvider.get();
        PersistentDataSource settings = settingsProvider.get();
        AnalyticsManager tracker = trackerProvider.get();
        return new ConsentViewModel(context, consentOptions, settings, tracker);
    }
}
