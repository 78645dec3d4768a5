/*
 * Base fragment that plugs Hilt into a view-binding fragment. On attach it wraps the host context
 * once, checks that a reattach uses the same activity, and resolves the fragment's component a
 * single time. getContext, the layout inflater and the default ViewModel factory are then all
 * routed through Hilt. Both onAttach overloads share the injected flag and the context wrapper,
 * and the component manager is built lazily under a lock.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails;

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

public abstract class Hilt_SubscriptionActivityDetailsFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {

    /**
     * Hilt wrapper around the host context. It stays null until initContext runs and is then kept,
     * so a later attach can be compared against the activity it wraps.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the FragmentGetContextFix flag is disabled; getContext then keeps returning the
     * wrapper even after super.getContext() has become null.
     */
    public boolean needsContextFix;
    /**
     * Built at most once through double-checked locking in componentManager(); volatile so a
     * thread that sees it non-null also sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Ensures the component is resolved once per fragment instance even when both onAttach
     * overloads run for the same attach.
     */
    public boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        Context contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for another activity, for
        // example a retained fragment reattached after its activity was recreated. A first attach
        // (null wrapper) or a repeat attach to the same activity passes.
        Preconditions.checkState(contextWrapper == null 
                || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            // Set before the component lookup so the other onAttach overload, run during the same
            // attach, skips this block.
            injected = true;
            // The injector has no members to inject; the casts only check the component and fragment types
            SubscriptionActivityDetailsFragment_GeneratedInjector injector = (SubscriptionActivityDetailsFragment_GeneratedInjector) generatedComponent();
            SubscriptionActivityDetailsFragment subscriptionActivityDetailsFragment = (SubscriptionActivityDetailsFragment) this;
            injector.getClass();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, without the reattach check because only a Context
        // is given here.
        initContext();
        if (!injected) {
            injected = true;
            SubscriptionActivityDetailsFragment_GeneratedInjector injector = (SubscriptionActivityDetailsFragment_GeneratedInjector) generatedComponent();
            SubscriptionActivityDetailsFragment subscriptionActivityDetailsFragment = (SubscriptionActivityDetailsFragment) this;
            injector.getClass();
        }
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // Built only on the first call; while contextWrapper is non-null, later calls leave
            // both fields unchanged.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached case: with a null base context and needsContextFix false the result is null,
        // while with needsContextFix true the existing wrapper is returned.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check avoids taking the lock on every call once the manager exists; the
        // second check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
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

    public Hilt_SubscriptionActivityDetailsFragment(Function1<? super View, ? extends VB> function) {
        // Hands the binding function, which maps the root View to the binding type VB, to
        // VBCoreFragment.
        super(function);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-bound wrapper so views inflated for this fragment
        // get a context that reaches its Hilt component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply ViewModels for this fragment, with the parent's default factory passed
        // in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
