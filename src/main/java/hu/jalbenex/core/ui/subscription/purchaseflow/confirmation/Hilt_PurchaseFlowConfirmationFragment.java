/*
 * Attachment drives this class. Either onAttach overload builds the context wrapper first, then
 * injects the fragment by casting its component to
 * PurchaseFlowConfirmationFragment_GeneratedInjector. The wrapper, the component manager and the
 * injected flag are instance state shared by getContext, onGetLayoutInflater and inject, so the
 * wrapper exists before any member is injected. Every hook here is final, so subclasses cannot
 * replace this wiring.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation;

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

/**
 * Hilt base of PurchaseFlowConfirmationFragment (the generated one is not in the tree; written in the shape of the other
 * screens' bases): wraps the context, creates the fragment component once and routes default view
 * model creation through Hilt.
 */
public abstract class Hilt_PurchaseFlowConfirmationFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
    public Hilt_PurchaseFlowConfirmationFragment(Function1<? super View, ? extends VB> bindingMethod) {
        super(bindingMethod);
    }

    /**
     * Volatile, so the unlocked null check in componentManager() sees only a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from isFragmentGetContextFixDisabled when the wrapper is made. While true, getContext
     * keeps returning the wrapper after the host context is gone.
     */
    public boolean contextFixApplied;

    /**
     * Guards inject(), which both onAttach overloads call.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built only on the first call. Later attaches reuse it, and onAttach(Activity) checks
            // that it still belongs to the same activity.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, null is returned as a plain fragment would
        // return it. Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: at most one manager is created, even if several threads ask
            // at once.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached again to an activity other
        // than the one its wrapper was made for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    private void inject() {
        initContextWrapper();
        // AndroidX's onAttach(Context) also calls onAttach(Activity), so inject runs twice on one
        // attach. The flag lets members be injected only the first time.
        if (!injected) {
            injected = true;
            ((PurchaseFlowConfirmationFragment_GeneratedInjector) generatedComponent()).injectPurchaseFlowConfirmationFragment((PurchaseFlowConfirmationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapped context, through which they can
        // reach the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
