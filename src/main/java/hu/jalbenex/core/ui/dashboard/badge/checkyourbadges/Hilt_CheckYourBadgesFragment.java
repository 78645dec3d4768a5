/*
 * Gives CheckYourBadgesFragment its Hilt wiring. On attach it wraps the host context, builds a
 * fragment component when first needed, and has that component inject the fragment through
 * CheckYourBadgesFragment_GeneratedInjector. getContext and the layout inflater both hand out the
 * wrapped context, so lookups made through them reach this fragment's component. The default view
 * model factory is routed through Hilt. Each onAttach overload builds the wrapper before
 * injecting.
 */
package hu.jalbenex.core.ui.dashboard.badge.checkyourbadges;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.fragment.app.Fragment;


/**
 * Only CheckYourBadgesFragment may extend this class, because onAttach casts this to that
 * class.
 */
public abstract class Hilt_CheckYourBadgesFragment extends Fragment implements GeneratedComponentManagerHolder {
    public Hilt_CheckYourBadgesFragment() {
        super();
    }

    /**
     * Built at most once by componentManager(); volatile so a thread that reads it as non-null
     * outside the lock also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the Hilt flag as read when the wrapper was made; while it is false, getContext returns
     * null once the framework context is gone.
     */
    public boolean contextFixApplied;

    /**
     * Does nothing once a wrapper exists, so the wrapper made from the first context is the one
     * every later call returns.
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
        // After detach the framework context is null, and this returns null too unless the flag
        // read at wrap time was true; in that case the earlier wrapper is returned.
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
        // Both overloads can run during one attach; the flag keeps injection to the first of them.
        if (!injected) {
            injected = true;
            ((CheckYourBadgesFragment_GeneratedInjector) generatedComponent()).injectCheckYourBadgesFragment((CheckYourBadgesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when the wrapper is still null, or when the wrapper's
        // activity is this one; attaching to a different activity fails here.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CheckYourBadgesFragment_GeneratedInjector) generatedComponent()).injectCheckYourBadgesFragment((CheckYourBadgesFragment) this);
        }
    }

    public boolean injected = false;
}
