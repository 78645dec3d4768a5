package app.miletor;

import android.content.Context;

import analytics.AnalyticsManager;

import factory.InjectionFactory;

import hu.jalbenex.core.ui.miletor.MileTorViewModel;

import provider.InjectionProvider;

/**
 * Creates a new MileTorViewModel per get().
 */
public final class MileTorViewModelFactory implements InjectionFactory {

    public final InjectionProvider<Context> contextProvider;
    public final InjectionProvider<AnalyticsManager> trackerProvider;
    public final InjectionProvider<MileTorPresenter> presenterProvider;

    public MileTorViewModelFactory(
            InjectionProvider contextProvider,
            final MileTorPresenterFactory presenterFactory,
            InjectionProvider trackerProvider
    ) {
        this.contextProvider = contextProvider;
        // The presenter factory serves as the presenter provider, so every view model also gets
        // its own new MileTorPresenter.
        this.presenterProvider = presenterFactory;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        return new MileTorViewModel(this.contextProvider.get(), this.presenterProvider.get(), this.trackerProvider.get());
    }

}
