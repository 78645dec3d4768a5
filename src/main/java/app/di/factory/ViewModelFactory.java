/*
 * Builds a new MaintenanceRepository on each get() from a FirebaseRemoteConfig, an
 * upcoming-maintenance live data and a payment-maintenance live data. All three are resolved from
 * their providers at call time.
 */
package app.di.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ViewModelFactory implements Factory {
    public final Provider<FirebaseRemoteConfig> appSessionProvider;
    public final Provider<UpcomingMaintenanceLiveData> upcomingMaintenanceProvider;
    public final Provider<PaymentMaintenanceLiveData> paymentMaintenanceProvider;

    /**
     * The parameter order differs from the field order. The payment maintenance factory comes
     * first, then the remote config provider, then the upcoming maintenance provider.
     */
    public ViewModelFactory(Factory paymentMaintenanceFactory, Provider appSessionProvider, Provider upcomingMaintenanceProvider) {
        this.appSessionProvider = appSessionProvider;
        this.upcomingMaintenanceProvider = upcomingMaintenanceProvider;
        this.paymentMaintenanceProvider = paymentMaintenanceFactory;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        FirebaseRemoteConfig appSession = this.appSessionProvider.get();
        UpcomingMaintenanceLiveData upcomingMaintenanceLiveData = this.upcomingMaintenanceProvider.get();
        PaymentMaintenanceLiveData paymentMaintenanceLiveData = this.paymentMaintenanceProvider.get();
        // The arguments are passed as remote config, upcoming maintenance, then payment
        // maintenance, which is not the constructor's parameter order above.
        return new MaintenanceRepository(appSession, upcomingMaintenanceLiveData, paymentMaintenanceLiveData);
    }
}
