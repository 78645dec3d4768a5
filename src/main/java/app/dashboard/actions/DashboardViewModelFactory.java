/*
 * A dependency-injection factory holding ten providers. On each get it asks every provider for its
 * value and constructs a new DashboardViewModel, so no instance is cached here. One provider
 * yields DashboardDependencies, the same type that DashboardPresenterFactory builds.
 */
package app.dashboard.actions;

import android.content.Context;
import android.content.Intent;

import app.di.context.AnalyticsClient;
import app.di.factory.LanguageManager;
import app.di.factory.ServiceConfig;
import app.di.factory.TokenRefreshManager;

import analytics.AnalyticsManager;
import dagger.internal.Factory;
import launch.LaunchIntentFactory;
import storage.PersistentDataSource;

import hu.jalbenex.core.ui.dashboard.DashboardViewModel;
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper;

public final class DashboardViewModelFactory implements Factory {
    public final gh.a_2<Context> contextProvider;
    public final gh.a_2<DashboardDependencies> viewModelProvider;
    public final gh.a_2<PersistentDataSource> settingsProvider;
    public final gh.a_2<AnalyticsClient> analyticsProvider;
    public final gh.a_2<LanguageManager> navigatorProvider;
    public final gh.a_2<AnalyticsManager> dashboardProvider;
    public final gh.a_2<SetupFlowHelper> setupFlowProvider;
    public final gh.a_2<Intent> intentProvider;
    public final gh.a_2<TokenRefreshManager> loyaltyProvider;
    public final gh.a_2<ServiceConfig> couponProvider;

    /**
     * Each parameter is kept in the field of the same name. Field names do not always match what
     * they supply: navigatorProvider gives a LanguageManager and couponProvider a ServiceConfig.
     */
    public DashboardViewModelFactory(
            gh.a_2<Context> contextProvider, gh.a_2<DashboardDependencies> viewModelProvider,
            gh.a_2<PersistentDataSource> settingsProvider, gh.a_2<AnalyticsClient> analyticsProvider,
            gh.a_2<LanguageManager> navigatorProvider, gh.a_2<AnalyticsManager> dashboardProvider,
            Factory setupFlowProvider, LaunchIntentFactory intentProvider,
            gh.a_2<TokenRefreshManager> loyaltyProvider, gh.a_2<ServiceConfig> couponProvider) {
        this.contextProvider = contextProvider;
        this.viewModelProvider = viewModelProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.dashboardProvider = dashboardProvider;
        this.setupFlowProvider = setupFlowProvider;
        this.intentProvider = intentProvider;
        this.loyaltyProvider = loyaltyProvider;
        this.couponProvider = couponProvider;
    }

    @Override
    public final Object get(){
        // Provider values are read in field order and passed by position: context, dependencies,
        // persistent data source, analytics client, language manager, analytics manager, setup
        // flow helper, intent, token refresh manager, service config.
        return new DashboardViewModel(this.contextProvider.get(), this.viewModelProvider.get(),
                this.settingsProvider.get(), this.analyticsProvider.get(), this.navigatorProvider.get(),
                this.dashboardProvider.get(), this.setupFlowProvider.get(),
                this.intentProvider.get(), this.loyaltyProvider.get(),
                this.couponProvider.get());
    }

}
