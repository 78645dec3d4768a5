/*
 * Base fragment that connects the biometric PIN input screen to Hilt's fragment component. On
 * attach it wraps the host context, lazily builds one FragmentComponentManager and fetches its
 * component, with a flag so this runs only once. getContext and onGetLayoutInflater return the
 * wrapper rather than the raw context. Manager creation lives in generatedComponent, so asking for
 * the manager also builds the component.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric;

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
import hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_PinInputForUseBiometricsFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; getContext uses it to
     * decide whether to return null after the base context is gone.
     */
    public boolean contextGetFixApplied;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built instance; it is
     * written only while holding componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the component lookup to a single run when both onAttach overloads fire for one attach.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, or checkState
        // fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members; only the component and fragment types are checked.
            PinInputForUseBiometricsFragment_GeneratedInjector injector = (PinInputForUseBiometricsFragment_GeneratedInjector) generatedComponent();
            PinInputForUseBiometricsFragment fragment = (PinInputForUseBiometricsFragment) this;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members; only the component and fragment types are checked.
            PinInputForUseBiometricsFragment_GeneratedInjector injector = (PinInputForUseBiometricsFragment_GeneratedInjector) generatedComponent();
            PinInputForUseBiometricsFragment fragment = (PinInputForUseBiometricsFragment) this;
        }
    }

    /**
     * Does nothing once a wrapper exists, so the fix flag is also read only on that first build.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextGetFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false it returns null; with the flag true it falls
        // through and returns the cached wrapper even after detach.
        if (super.getContext() == null && !this.contextGetFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Wraps the superclass factory with Hilt's fragment factory, so ViewModels from the default
     * provider are created through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock on later calls, and the inner one
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Clones the superclass inflater around a fragment context wrapper, so inflated views get
        // a context tied to this fragment.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_PinInputForUseBiometricsFragment(Function1<? super View, ? extends VB> function1) {
        super(function1);
    }

    /**
     * Calls generatedComponent only for its side effect of creating the manager, which also builds
     * the component before the field is returned.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }
}
