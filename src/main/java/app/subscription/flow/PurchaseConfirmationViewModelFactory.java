/*
 * An injection factory for PurchaseFlowConfirmationViewModel. It holds five providers and, on
 * every get, asks each for its value and passes the results to the view model constructor. Some
 * constructor parameters arrive as concrete factory or module types and are stored as typed
 * providers.
 */
package app.subscription.flow;

import android.content.Context;

import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel;
import hu.jalbenex.core.util.PaymentHelper;

import datasource.PersistentDataSource;
import inject.InjectionProvider;
import injectfactory.InjectionFactory;
import preferences.PreferenceStore;
import preferences.PreferenceStoreModule;

public final class PurchaseConfirmationViewModelFactory implements InjectionFactory {
    /**
     * Supplies the OfferDataSource. When fed an OfferRepositoryProvider, each get yields a newly
     * built data source.
     */
    public final InjectionProvider<OfferDataSource> presenterProvider;
    public final InjectionProvider<PersistentDataSource> sessionProvider;
    public final InjectionProvider<PaymentHelper> paymentHelperProvider;
    public final InjectionProvider<PreferenceStore> preferencesProvider;
    public final InjectionProvider<Context> contextProvider;

    public PurchaseConfirmationViewModelFactory(
            OfferRepositoryProvider presenterProvider,
            InjectionProvider sessionProvider,
            InjectionFactory paymentHelperProvider,
            PreferenceStoreModule preferencesProvider,
            InjectionProvider contextProvider) {
        // The cast first widens to raw InjectionProvider and then narrows to the typed field. The
        // element type is not checked, so the wrong value type would only fail where get's result
        // is used.
        this.presenterProvider = (InjectionProvider<OfferDataSource>) (InjectionProvider) presenterProvider;
        this.sessionProvider = sessionProvider;
        this.paymentHelperProvider = paymentHelperProvider;
        // The preference module is stored through the same double cast, so it must act as a
        // provider of PreferenceStore.
        this.preferencesProvider = (InjectionProvider<PreferenceStore>) (InjectionProvider) preferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in constructor-parameter order on every get, so each view model
        // gets whatever instances the providers return at that moment.
        OfferDataSource presenter = this.presenterProvider.get();
        PersistentDataSource session = this.sessionProvider.get();
        PaymentHelper paymentHelper = this.paymentHelperProvider.get();
        PreferenceStore preferences = this.preferencesProvider.get();
        Context context = this.contextProvider.get();
        return new PurchaseFlowConfirmationViewModel(presenter, session, paymentHelper, preferences, context);
    }
}
