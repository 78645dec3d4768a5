/*
 * Injection factory that builds a new SetupFlow from persistent settings and a SetupFlowHelper,
 * each resolved from its provider when get() is called.
 */
package setup.wiring;

import factory.InjectionFactory;

import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper;

import provider.InjectionProvider;

import storage.PersistentDataSource;

public final class SetupFlowFactory implements InjectionFactory {

    public final InjectionProvider<PersistentDataSource> settingsProvider;
    public final InjectionProvider<SetupFlowHelper> setupFlowHelperInjectionProvider;

    public SetupFlowFactory(InjectionProvider<PersistentDataSource> settingsProvider, InjectionProvider<SetupFlowHelper> setupFlowHelperInjectionProvider) {
        this.settingsProvider = settingsProvider;
        this.setupFlowHelperInjectionProvider = setupFlowHelperInjectionProvider;
    }

    @Override
    public final Object get() {
        // Settings are passed first and the helper second, and every get() resolves both providers
        // again.
        return new SetupFlow(
                settingsProvider.get(), setupFlowHelperInjectionProvider.get()
        );
    }
}
