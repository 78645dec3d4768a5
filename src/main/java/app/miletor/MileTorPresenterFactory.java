package app.miletor;

import android.content.Context;

import factory.InjectionFactory;

import app.subscription.LoyaltyInteractor;
import app.subscription.StationFilterInteractor;
import app.subscription.MileTorInteractor;

import provider.InjectionProvider;

/**
 * Creates a new MileTorPresenter on each get(), and nothing is cached.
 */
public final class MileTorPresenterFactory implements InjectionFactory {

    /**
     * The field names do not follow the types. repositoryProvider supplies
     * StationFilterInteractor, sessionProvider MileTorInteractor, and configProvider
     * LoyaltyInteractor.
     */
    public final InjectionProvider<StationFilterInteractor> repositoryProvider;
    public final InjectionProvider<MileTorInteractor> sessionProvider;
    public final InjectionProvider<LoyaltyInteractor> configProvider;
    public final InjectionProvider<Context> contextProvider;

    public MileTorPresenterFactory(
            InjectionProvider<StationFilterInteractor> repositoryProvider,
            InjectionProvider<MileTorInteractor> sessionProvider,
            InjectionProvider<LoyaltyInteractor> configProvider,
            InjectionProvider<Context> contextProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new MileTorPresenter(repositoryProvider.get(), sessionProvider.get(), configProvider.get(), contextProvider.get());
    }
}
