/*
 * Connects a VBCoreFragment, which is parameterised by a view state and a view binding type, to
 * Hilt by wrapping its context, creating the fragment component manager lazily, and running a
 * one-time injection step on first attach. Both onAttach overloads build the wrapper through
 * initContextWrapper and share the injected flag. That means only the first attach performs the
 * step, and the step only casts the component to LinkPlasticCardFragment_GeneratedInjector.
 * Inflated views use the same kind of Hilt context wrapper, and the default ViewModel factory is
 * wrapped by Hilt's fragment factory so view models are created through the component.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard;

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

public abstract class Hilt_LinkPlasticCardFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
    public Hilt_LinkPlasticCardFragment(Function1<? super View, ? extends VB> measureSpecification) {
        // Hands the binding function to VBCoreFragment unchanged; Hilt state stays empty until
        // attach.
        super(measureSpecification);
    }

    /**
     * Volatile so the double-checked locking in componentManager() publishes the manager safely to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixApplied;

    /**
     * Creates the wrapper at most once per instance and records the context-fix flag from the same
     * base context at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context originalContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(originalContext, this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag false: returns null rather than the stale wrapper. With the flag
        // true, the cached wrapper is still returned after detach.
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

    /**
     * Double-checked locking on componentLock yields exactly one FragmentComponentManager per
     * fragment, even if several threads ask for it at the same time.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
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
        initContextWrapper();
        // Guards the step so that the second onAttach overload, or a later reattach, does not
        // repeat it.
        if (!injected) {
            injected = true;
            // The cast still runs, so the fragment component must implement
            // LinkPlasticCardFragment_GeneratedInjector or attach fails with a ClassCastException,
            // although no method is then called on it.
            LinkPlasticCardFragment_GeneratedInjector injector = (LinkPlasticCardFragment_GeneratedInjector) generatedComponent();
            LinkPlasticCardFragment fragment = (LinkPlasticCardFragment) this;
            // The entry point has nothing to inject into this fragment.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a Hilt context wrapper around the inflater so they can reach the
        // fragment's bindings.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, since the wrapper cached by
        // initContextWrapper still points at the first one.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            LinkPlasticCardFragment_GeneratedInjector injector = (LinkPlasticCardFragment_GeneratedInjector) generatedComponent();
            LinkPlasticCardFragment fragment = (LinkPlasticCardFragment) this;
            // The entry point has nothing to inject into this fragment.
            injector.getClass();
        }
    }

    public boolean injected = false;
}
