package app.di.factory;

import inject.InjectionFactory;
import provider.InjectionProvider;
import session.AppSession;

public final class ViewModelFactory implements InjectionFactory {
    public final InjectionProvider<AppSession> appSessionProvider;
    public final InjectionProvider<UpcomingMaintenanceLiveData> upcomingMaintenanceProvider;
    public final InjectionProvider<PaymentMaintenanceLiveData> paymentMaintenanceProvider;

    /**
     * The first argument fills the payment maintenance field, not the session field. Callers must
     * pass the payment maintenance factory first; a mix-up surfaces as ClassCastException in
     * get().
     */
    public ViewModelFactory(InjectionFactory paymentMaintenanceFactory, InjectionProvider appSessionProvider, InjectionProvider upcomingMaintenanceProvider) {
        this.appSessionProvider = appSessionProvider;
        this.upcomingMaintenanceProvider = upcomingMaintenanceProvider;
        this.paymentMaintenanceProvider = paymentMaintenanceFactory;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        AppSession appSession = this.appSessionProvider.get();
        UpcomingMaintenanceLiveData upcomingMaintenanceLiveData = this.upcomingMaintenanceProvider.get();
        PaymentMaintenanceLiveData paymentMaintenanceLiveData = this.paymentMaintenanceProvider.get();
        return new MaintenanceRepository(appSession, upcomingMaintenanceLiveData, paymentMaintenanceLiveData);
    }
}
