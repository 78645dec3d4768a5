/*
 * Factory that assembles a new PinCreatePresenter from six providers and resolves each of them
 * again on every get call, so each presenter gets whatever the providers yield at that moment. The
 * flow-state provider must be a FlowStateFactory, so each presenter also gets its own freshly
 * built PinCreateFlowHelper.
 */
package app.di.pincreate;

import hu.jalbenex.core.ui.pap.pin.create.PinCreatePresenter;
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper;

import app.analytics.AnalyticsManager;
import app.data.PersistentDataSource;
import app.di.InjectionFactory;
import app.di.factory.BiometricPromptHelper;
import app.di.factory.CryptographyManagerHelper;
import app.inject.InjectionProvider;

public final class PinCreatePresenterFactory implements InjectionFactory {
    public final InjectionProvider<CryptographyManagerHelper> settingsProvider;
    public final InjectionProvider<PinCreateFlowHelper> stateProvider;
    public final InjectionProvider<PersistentDataSource> analyticsProvider;
    public final InjectionProvider<AnalyticsManager> configProvider;
    public final InjectionProvider<SetupFlowHelper> setupFlowHelperProvider;
    public final InjectionProvider<BiometricPromptHelper> navigatorProvider;

    /**
     * The parameter order here differs from the presenter's argument order, so match each value to
     * its field by type.
     */
    public PinCreatePresenterFactory(InjectionProvider<BiometricPromptHelper> navigatorProvider, FlowStateFactory stateProvider, InjectionProvider<SetupFlowHelper> setupFlowHelperProvider, InjectionProvider<CryptographyManagerHelper> settingsProvider, InjectionProvider<PersistentDataSource> analyticsProvider, InjectionProvider<AnalyticsManager> configProvider) {
        this.settingsProvider = settingsProvider;
        this.stateProvider = stateProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
        this.setupFlowHelperProvider = setupFlowHelperProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        // The presenter takes BiometricPromptHelper, PinCreateFlowHelper, SetupFlowHelper,
        // CryptographyManagerHelper, PersistentDataSource and AnalyticsManager in that order,
        // resolved left to right.
        return new PinCreatePresenter(navigatorProvider.get(), stateProvider.get(), setupFlowHelperProvider.get(), settingsProvider.get(), analyticsProvider.get(), configProvider.get());
    }
}
