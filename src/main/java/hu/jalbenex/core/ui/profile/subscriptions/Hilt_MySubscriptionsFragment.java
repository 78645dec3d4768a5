/*
 * Base fragment that connects Hilt to the my-subscriptions view-binding fragment. Attaching wraps
 * the host context once, rejects reattachment to a different activity, and looks up the fragment's
 * component a single time. getContext, inflation and default ViewModel creation then go through
 * Hilt. The two onAttach overloads share the wrapper and the injected flag, and the component
 * manager is created lazily under a lock.
 */
package hu.jalbenex.core.ui.profile.subscriptions;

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

public abstract class Hilt_MySubscriptionsFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {

    /**
     * Null until initContext first runs; afterwards it is kept so a reattach can be checked
     * against the activity it wraps.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext returns the wrapper even
     * while the base context is null.
     */
    public boolean needsContextFix;
    /**
     * Created once through double-checked locking on lock; volatile so a non-null read always sees
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Prevents a second component lookup when both onAttach overloads fire for one attach.
     */
    public boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        Context contextWrapper = this.contextWrapper;
        // Passes for a first attach (null wrapper) or a reattach to the same activity. A wrapper
        // that belongs to another activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null 
                || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            // Flipped before the lookup so the overload that runs next during the same attach does
            // nothing.
            injected = true;
            // The injector has no members to inject; the casts only check the component and fragment types
            MySubscriptionsFragment_GeneratedInjector injector = (MySubscriptionsFragment_GeneratedInjector) generatedComponent();
            MySubscriptionsFragment mySubscriptionsFragment = (MySubscriptionsFragment) this;
            injector.getClass();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Mirrors the Activity overload, but no activity is given, so it skips the reattach check.
        initContext();
        if (!injected) {
            injected = true;
            MySubscriptionsFragment_GeneratedInjector injector = (MySubscriptionsFragment_GeneratedInjector) generatedComponent();
            MySubscriptionsFragment mySubscriptionsFragment = (MySubscriptionsFragment) this;
            injector.getClass();
        }
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            // Runs only while contextWrapper is null, so the wrapper and the flag are both read
            // from the first non-replaced base context.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // For example, base null and flag false gives null, while base null and flag true gives
        // the previously built wrapper.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check keeps the common path lock-free; the inner check stops two threads that
        // both saw null from each building a manager.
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

    public Hilt_MySubscriptionsFragment(Function1<? super View, ? extends VB> function) {
        // Passes the function that turns the root View into the VB binding up to VBCoreFragment.
        super(function);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get a fragment-bound context that can reach
        // this fragment's Hilt component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt supplies the fragment's ViewModels, with the parent's default factory passed in as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
