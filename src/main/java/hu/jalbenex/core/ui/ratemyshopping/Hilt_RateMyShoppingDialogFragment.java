/*
 * Base class for the rate-my-shopping bottom sheet that ties it to a Hilt fragment component. On
 * attach it builds a context wrapper around the host context, lazily creates the component
 * manager, and fetches the injector exactly once. getContext and onGetLayoutInflater then hand out
 * that wrapper instead of the host context. The default ViewModel factory is routed through Hilt's
 * fragment factory. The wrapper is created on first need and then reused for the fragment's
 * lifetime.
 */
package hu.jalbenex.core.ui.ratemyshopping;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import hu.jalbenex.core.di.base.CoreViewState;
import hu.jalbenex.core.ui.common.viewbinding.VBCoreViewModelBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_RateMyShoppingDialogFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreViewModelBottomSheetDialogFragment<VS, VB> implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper even after the base context has become null.
     */
    public boolean contextFixApplied;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully published instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the injector is fetched only on the first attach,
     * whichever overload runs first.
     */
    public boolean injected = false;

    public Hilt_RateMyShoppingDialogFragment(Function1<? super View, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the flag that was read
     * alongside it.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // A null base context with the flag false, for example after detach, yields null rather
        // than the old wrapper.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    /**
     * Wraps the superclass factory through DefaultViewModelFactories so ViewModels are created via
     * Hilt, with the original factory passed along.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext is set before the wrapper is built from
        // it.
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RateMyShoppingDialogFragment_GeneratedInjector injector = (RateMyShoppingDialogFragment_GeneratedInjector)this.generatedComponent();
            RateMyShoppingDialogFragment fragment = (RateMyShoppingDialogFragment)this;
            // The injector has no members to inject; only its presence is checked.
            injector.getClass();
        }

    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to another activity, e.g.
        // first attached to activity A, then reattached to activity B.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RateMyShoppingDialogFragment_GeneratedInjector injector = (RateMyShoppingDialogFragment_GeneratedInjector)this.generatedComponent();
            RateMyShoppingDialogFragment fragment = (RateMyShoppingDialogFragment)this;
            // The injector has no members to inject; only its presence is checked.
            injector.getClass();
        }

    }

    /**
     * Double-checked locking: the first null test skips the lock once the manager exists, and the
     * second stops two threads from each creating one.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Clones the superclass inflater with a context wrapper tied to this fragment, so views
     * inflated here resolve through the fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
