/*
 * Factory that assembles a MileTorPresenter from four injected providers. Each provider is
 * resolved only when get() is called, not when the factory is built.
 */
package app.miletor;

import android.content.Context;

import dagger.internal.Factory;

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor;
import hu.jalbenex.core.domain.interactor.MileTorInteractor;
import hu.jalbenex.core.domain.interactor.StationFilterInteractor;
import hu.jalbenex.core.ui.miletor.MileTorPresenter;

import javax.inject.Provider;

/**
 * Creates a new MileTorPresenter on each get(), and nothing is cached.
 */
public final class MileTorPresenterFactory implements Factory<MileTorPresenter> {

    /**
     * The field names do not follow the types. repositoryProvider supplies
     * StationFilterInteractor, sessionProvider MileTorInteractor, and configProvider
     * LoyaltyInteractor.
     */
    public final Provider<StationFilterInteractor> repositoryProvider;
    public final Provider<MileTorInteractor> sessionProvider;
    public final Provider<LoyaltyInteractor> configProvider;
    public final Provider<Context> contextProvider;

    /**
     * Providers are stored here without being resolved, so building the factory creates no
     * dependencies.
     */
    public MileTorPresenterFactory(
            Provider<StationFilterInteractor> repositoryProvider,
            Provider<MileTorInteractor> sessionProvider,
            Provider<LoyaltyInteractor> configProvider,
            Provider<Context> contextProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final MileTorPresenter get() {
        // Arguments go in constructor order: the station filter, MileTor and loyalty interactors,
        // then the context. Every call queries all four providers again, so whether instances are
        // shared depends only on those providers.
        return new MileTorPresenter(repositoryProvider.get(), sessionProvider.get(), configProvider.get(), contextProvider.get());
    }
}
