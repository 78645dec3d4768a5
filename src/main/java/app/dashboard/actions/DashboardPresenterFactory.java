/*
 * A dependency-injection factory that holds seven providers. On each get it asks every provider
 * for its value and builds a new DashboardDependencies from them. Nothing is cached, so each call
 * yields a fresh object whose parts are whatever the providers return at that moment.
 */
package app.dashboard.actions;

import android.content.Context;

import app.subscription.AuthInteractor;
import app.subscription.SessionInteractor;
import app.subscription.StationFilterInteractor;
import app.subscription.MileTorInteractor;
import app.subscription.SubscriptionRepository;

import dagger.internal.Factory;
import storage.PersistentDataSource;

public final class DashboardPresenterFactory implements Factory {
    public final gh.a_2<Context> contextProvider;
    public final gh.a_2<SubscriptionRepository> dataProvider;
    public final gh.a_2<MileTorInteractor> dependencyProvider;
    public final gh.a_2<StationFilterInteractor> settingsProvider;
    public final gh.a_2<SessionInteractor> sessionProvider;
    public final gh.a_2<AuthInteractor> authProvider;
    public final gh.a_2<PersistentDataSource> dashboardProvider;

    /**
     * Each parameter is stored in the field of the same name, but the parameter order differs from
     * the field order: authProvider comes first.
     */
    public DashboardPresenterFactory(
            Factory authProvider, gh.a_2<Context> contextProvider,
            gh.a_2<SubscriptionRepository> dataProvider, gh.a_2<MileTorInteractor> dependencyProvider,
            gh.a_2<StationFilterInteractor> settingsProvider, gh.a_2<SessionInteractor> sessionProvider,
            gh.a_2<PersistentDataSource> dashboardProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.dependencyProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.dashboardProvider = dashboardProvider;
    }

    @Override
    public final Object get() {
        // Values are read and passed in this order: context, subscription repository, MileTor
        // interactor, station filter interactor, session interactor, auth interactor, persistent
        // data source.
        return new DashboardDependencies(this.contextProvider.get(), this.dataProvider.get(), this.dependencyProvider.get(),
                this.settingsProvider.get(), this.sessionProvider.get(), this.authProvider.get(), this.dashboardProvider.get());
    }

}
