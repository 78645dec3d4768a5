/*
 * One factory class that serves two bindings, chosen by an integer variant fixed at construction.
 * Variant 0 builds a ServiceConfig and any other value builds a StationFinderPresenter. The two
 * providers are untyped, and get() casts what they return.
 */
package app.di.factory;

import android.content.Context;
import android.content.Intent;

import inject.InjectionFactory;
import provider.InjectionProvider;
import station.StationFinderPresenter;
import app.subscription.MileTorInteractor;

public final class SwitchingFactory implements InjectionFactory {
    /**
     * Only 0 is tested for. Values 1, 2, -1 and every other value all take the default branch.
     */
    public final int variant;
    public final InjectionProvider firstProvider;
    public final InjectionProvider secondProvider;

    /**
     * Variant 0 expects the providers to supply (Context, Intent). Any other value expects
     * (MileTorInteractor, Context).
     */
    public SwitchingFactory(InjectionProvider firstProvider, InjectionProvider secondProvider, int i) {
        this.variant = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override // inject.InjectionFactory
    public final Object get() {
        switch (this.variant) {
            case 0:
                // If a provider returns a value of another type, these casts throw
                // ClassCastException when get() runs, not when the factory is built.
                Context context = (Context) this.firstProvider.get();
                Intent intent = (Intent) this.secondProvider.get();
                return new ServiceConfig(context, intent);
            default:
                // The provider roles are swapped compared with variant 0: the first supplies the
                // interactor and the second the Context.
                MileTorInteractor mileTorInteractor = (MileTorInteractor) this.firstProvider.get();
                Context context2 = (Context) this.secondProvider.get();
                return new StationFinderPresenter(mileTorInteractor, context2);
        }
    }
}
