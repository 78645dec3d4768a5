package app.miletor;

import android.content.Context;

import hu.jalbenex.core.util.analytics.AnalyticsManager;

import dagger.internal.Factory;

import hu.jalbenex.core.ui.miletor.MileTorPresenter;
import hu.jalbenex.core.ui.miletor.MileTorViewModel;

import javax.inject.Provider;

/**
 * Creates a new MileTorViewModel per get().
 */
public final class MileTorViewModelFactory implements Factory<MileTorViewModel> {

    public final Provider<Context> contextProvider;
    public final Provider<AnalyticsManager> trackerProvider;
    public final Provider<MileTorPresenter> presenterProvider;

    public MileTorViewModelFactory(
            Provider<Context> contextProvider,
            final MileTorPresenterFactory presenterFactory,
            Provider<AnalyticsManager> trackerProvider
    ) {
        this.contextProvider = contextProvider;
        // The presenter factory serves as the presenter provider, so every view model also gets
        // its own new MileTorPresenter.
        this.presenterProvider = presenterFactory;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final MileTorViewModel get() {
        return new MileTorViewModel(this.contextProvider.get(), this.presenterProvider.get(), this.trackerProvider.get());
    }

}
