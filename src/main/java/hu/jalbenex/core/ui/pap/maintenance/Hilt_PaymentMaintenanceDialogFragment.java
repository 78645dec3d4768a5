/*
 * Base for PaymentMaintenanceDialogFragment, a bottom-sheet dialog built on view binding, that
 * ties dependency injection into the fragment lifecycle. On attach it makes one context wrapper
 * and injects the fragment once, through the component that componentManager builds lazily.
 * getContext and onGetLayoutInflater hand out wrapped contexts. The default ViewModel factory is
 * passed through DefaultViewModelFactories.
 */
package hu.jalbenex.core.ui.pap.maintenance;

public abstract class Hilt_PaymentMaintenanceDialogFragment<VB extends androidx.viewbinding.ViewBinding> extends hu.jalbenex.core.ui.common.viewbinding.VBCoreBottomSheetDialogFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, made once by ensureContextWrapper and returned by
     * getContext; it is never reset, so a later attach reuses it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds whether FragmentGetContextFix reports the fix disabled; while false, getContext
     * returns null once the base context is gone.
     */
    public boolean contextFixApplied;
    /**
     * volatile so a thread reading it outside the lock in componentManager sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Never cleared, so injection happens at most once per instance, even when both onAttach
     * overloads run.
     */
    public boolean injected = false;

    /**
     * {@inheritDoc}
     */
    @androidx.annotation.MainThread
    @androidx.annotation.CallSuper
    @java.lang.Override
    public final void onAttach(@androidx.annotation.NonNull
    android.app.Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A stored wrapper must point at this same activity, so a fragment reattached to a
        // different activity fails here with the retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        // Runs after super.onAttach so super.getContext() already returns the host context that
        // gets wrapped.
        ensureContextWrapper();
        inject();
    }

    /**
     * {@inheritDoc}
     */
    @androidx.annotation.CallSuper
    @java.lang.Override
    public final void onAttach(@androidx.annotation.NonNull
    android.content.Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * bindingFactory turns an inflated View into the VB binding and goes unchanged to the
     * superclass.
     */
    public Hilt_PaymentMaintenanceDialogFragment(kotlin.jvm.functions.Function1<? super android.view.View, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() for the unwrapped context; this.getContext() would call
            // back into ensureContextWrapper and recurse.
            contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set before the inject call, so a second pass through here skips injection.
            injected = true;
            ((PaymentMaintenanceDialogFragment_GeneratedInjector) generatedComponent()).inject((hu.jalbenex.core.ui.pap.maintenance.PaymentMaintenanceDialogFragment) this);
        }
    }

    @java.lang.Override
    public final android.content.Context getContext() {
        // Example: before any attach the flag is false, so a null base context gives null; after
        // an attach with the flag true, a detached fragment still gets the stored wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, double-checked under the lock.
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner one, under the lock,
        // stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * {@inheritDoc}
     */
    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        // inject casts this result to PaymentMaintenanceDialogFragment_GeneratedInjector, so the
        // component must implement that interface.
        return componentManager().generatedComponent();
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's own context afresh, apart from contextWrapper, and clones
        // the inflater onto that wrapper.
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
