/*
 * Builds the profile's ListenerHolder from seven injected providers. Each get call pulls one value
 * from every provider in a fixed order and passes them to a new ListenerHolder, so nothing is
 * cached between calls. ProfileViewModelFactory takes this factory as its source of that holder.
 */
package app.profile;

import app.subscription.CustomerInteractor;
import app.subscription.LoyaltyInteractor;
import app.subscription.PaymentInteractor;
import app.subscription.PrizeCarouselState;

import app.data.PersistentDataSource;
import app.di.InjectionFactory;
import app.di.factory.BiometricPromptHelper;
import app.inject.InjectionProvider;

import android.content.Context;

public final class ProfileDependenciesFactory implements InjectionFactory {
    public final InjectionProvider<Context> contextProvider;
    public final InjectionProvider<PrizeCarouselState> storeProvider;
    public final InjectionProvider<CustomerInteractor> configProvider;
    public final InjectionProvider<LoyaltyInteractor> appStateProvider;
    public final InjectionProvider<PaymentInteractor> dataSourceProvider;
    public final InjectionProvider<PersistentDataSource> userProvider;
    /**
     * Filled from the appModule constructor argument rather than from a separate provider
     * parameter.
     */
    public final InjectionProvider<BiometricPromptHelper> analyticsProvider;

    /**
     * Parameter order differs from the holder's argument order: appModule comes first here but
     * feeds the last ListenerHolder argument.
     */
    public ProfileDependenciesFactory(InjectionFactory appModule,
                                    InjectionProvider<Context> context,
                                    InjectionProvider<PrizeCarouselState> store,
                                    InjectionProvider<CustomerInteractor> config,
                                    InjectionProvider<LoyaltyInteractor> appState,
                                    InjectionProvider<PaymentInteractor> dataSource,
                                    InjectionProvider<PersistentDataSource> user) {
        contextProvider = context;
        storeProvider = store;
        configProvider = config;
        appStateProvider = appState;
        dataSourceProvider = dataSource;
        userProvider = user;
        analyticsProvider = appModule;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        PrizeCarouselState store = storeProvider.get();
        CustomerInteractor config = configProvider.get();
        LoyaltyInteractor appState = appStateProvider.get();
        PaymentInteractor dataSource = dataSourceProvider.get();
        PersistentDataSource user = userProvider.get();
        BiometricPromptHelper analytics = analyticsProvider.get();
        // Because a fresh holder is built on each call, two view models built through this factory
        // never share one holder instance.
        return new ListenerHolder(context, store, config, appState, dataSource, user, analytics);
    }
}
