/*
 * Factory that resolves a PaymentInteractor on each get call and wraps it in a new
 * PinCreateFlowHelper. PinCreatePresenterFactory takes it as its flow-state provider.
 */
package app.di.pincreate;

import app.di.InjectionFactory;
import app.inject.InjectionProvider;
import app.subscription.PaymentInteractor;

public final class FlowStateFactory implements InjectionFactory {
    public final InjectionProvider<PaymentInteractor> dependencyProvider;

    public FlowStateFactory(InjectionProvider<PaymentInteractor> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        PaymentInteractor dependency = dependencyProvider.get();
        return new PinCreateFlowHelper(dependency);
    }
}
