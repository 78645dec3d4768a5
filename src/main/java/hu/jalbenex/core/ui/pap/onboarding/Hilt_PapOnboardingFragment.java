/*
 * Base for PapOnboardingFragment, a view-binding fragment with a CoreViewState type, that hooks
 * dependency injection into attach. Attaching builds one context wrapper and then runs the
 * one-time inject step against the lazily built component. getContext and onGetLayoutInflater give
 * out wrapped contexts instead of the raw host one. The default ViewModel factory is routed
 * through DefaultViewModelFactories.
 */
package hu.jalbenex.core.ui.pap.onboarding;

public abstract class Hilt_PapOnboardingFragment<VS extends hu.jalbenex.core.di.base.CoreViewState, VB extends androidx.viewbinding.ViewBinding> extends hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment<VS, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Wraps the host context; ensureContextWrapper fills it once, getContext returns it, and
     * nothing ever clears it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when false, getContext
     * gives null after the base context goes away.
     */
    public boolean contextFixApplied;
    /**
     * volatile so the unlocked read in componentManager never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Guards inject so it runs once per instance, even across repeated attaches or both onAttach
     * overloads.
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
        // When a wrapper is already stored, its activity must be this one; attaching to a new
        // activity throws with the retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        // After super.onAttach, super.getContext() is non-null, so the wrapper is built around the
        // real host context.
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
     * bindingFactory maps an inflated View to the VB binding and is passed straight to the
     * superclass.
     */
    public Hilt_PapOnboardingFragment(kotlin.jvm.functions.Function1<? super android.view.View, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this.getContext() calls ensureContextWrapper again
            // and would loop.
            contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Flag goes up before the component lookup, so later attaches skip this block.
            injected = true;
            // The injector has no members to inject; the casts only check the component and the fragment type.
            PapOnboardingFragment_GeneratedInjector injector = (PapOnboardingFragment_GeneratedInjector) generatedComponent();
            hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment fragment = (hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment) this;
        }
    }

    @java.lang.Override
    public final android.content.Context getContext() {
        // Example: never attached means the flag is still false, so a null base context returns
        // null; with the flag true, a detached fragment keeps returning the old wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps, not replaces, the superclass's default factory via
        // DefaultViewModelFactories.getFragmentFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, double-checked under the lock.
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked: the fast path avoids the lock once set; the locked recheck keeps two
        // threads from building two managers.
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
        // inject casts this value to PapOnboardingFragment_GeneratedInjector, so the component has
        // to implement it.
        return componentManager().generatedComponent();
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater's context on every call, distinct from
        // contextWrapper, and returns an inflater cloned onto it.
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
