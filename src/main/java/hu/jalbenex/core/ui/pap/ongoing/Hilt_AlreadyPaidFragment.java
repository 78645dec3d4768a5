/*
 * Base for AlreadyPaidFragment, a view-binding fragment, that connects it to dependency injection
 * during attach. The first attach creates a single context wrapper and then runs a guarded
 * one-time inject step against a component that componentManager creates lazily. getContext and
 * onGetLayoutInflater return wrapped contexts. The default ViewModel factory goes through
 * DefaultViewModelFactories.
 */
package hu.jalbenex.core.ui.pap.ongoing;

public abstract class Hilt_AlreadyPaidFragment<VB extends androidx.viewbinding.ViewBinding> extends hu.jalbenex.core.ui.common.viewbinding.VBFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Single wrapper of the host context; ensureContextWrapper sets it once and getContext hands
     * it out afterwards.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stores whether FragmentGetContextFix says the fix is disabled; false makes getContext return
     * null when the base context is null.
     */
    public boolean contextFixApplied;
    /**
     * volatile is what makes the lock-free first read in componentManager see a complete object.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Flipped once and never reset, so a fragment attached twice is injected only the first time.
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
        // A wrapper left from an earlier attach must resolve to the same activity, otherwise this
        // throws with the retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        // Placed after super.onAttach, when super.getContext() already yields the host context to
        // wrap.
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
     * bindingFactory converts the inflated View into the VB binding; the superclass receives it
     * unchanged.
     */
    public Hilt_AlreadyPaidFragment(kotlin.jvm.functions.Function1<? super android.view.View, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is needed here; this.getContext() would re-enter
            // ensureContextWrapper before the field is set.
            contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set ahead of the component lookup so later attaches skip this block.
            injected = true;
            // The injector has no members to inject; the casts only check the component and the fragment type.
            AlreadyPaidFragment_GeneratedInjector injector = (AlreadyPaidFragment_GeneratedInjector) generatedComponent();
            hu.jalbenex.core.ui.pap.ongoing.AlreadyPaidFragment fragment = (hu.jalbenex.core.ui.pap.ongoing.AlreadyPaidFragment) this;
        }
    }

    @java.lang.Override
    public final android.content.Context getContext() {
        // Example: with no attach yet the flag is false, so a null base context returns null; once
        // attached with the flag true, the stored wrapper outlives detachment.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass's default factory inside what
        // DefaultViewModelFactories.getFragmentFactory returns.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, double-checked under the lock.
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // First check avoids locking after creation; the recheck under componentManagerLock
        // ensures only one manager is built.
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
        // The component returned here is cast to AlreadyPaidFragment_GeneratedInjector in inject
        // and must implement it.
        return componentManager().generatedComponent();
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper of the inflater's context is made per call, independent of
        // contextWrapper, and the inflater is cloned onto it.
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
