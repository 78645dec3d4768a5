/*
 * Connects a VBFragment to Hilt by wrapping the fragment's context, building a fragment component
 * manager on demand, and injecting the fragment once through the
 * ReferFriendFragment_GeneratedInjector entry point on first attach. Both onAttach overloads call
 * initContextWrapper and share the injected flag, so whichever the framework calls first does the
 * injection and the other does nothing more. The same Hilt context wrapper backs getContext and
 * the layout inflater, and the default ViewModel factory is routed through Hilt's fragment
 * factory, so views and view models can reach the component's bindings.
 */
package hu.jalbenex.core.ui.profile.invite;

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

import hu.jalbenex.core.ui.common.viewbinding.VBFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_ReferFriendFragment<VB extends ViewBinding> extends VBFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Passes the binding function straight to VBFragment; no Hilt setup happens until the fragment
     * is attached.
     */
    public Hilt_ReferFriendFragment(Function1<? super View, ? extends VB> measureSpecification) {
        super(measureSpecification);
    }

    /**
     * Volatile so the double-checked locking in componentManager() only ever sees a fully
     * constructed manager, whatever thread reads it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Captured once, when the wrapper is first built, from FragmentGetContextFix; getContext reads
     * it to decide whether a detached fragment reports null.
     */
    public boolean contextFixApplied;

    /**
     * Builds the wrapper only while it is null, so later calls keep the first wrapper even if
     * super.getContext() has changed since; onAttach(Activity) guards against reattaching to a
     * different activity for that reason.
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
        // When the fragment is detached and the flag is false, this returns null as a plain
        // fragment would, instead of handing out the cached wrapper.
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
     * The outer check avoids taking the lock once the manager exists, and the inner check under
     * componentLock stops two racing threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag limits injection to one run per instance, even though both onAttach overloads
        // reach this block and the fragment may be attached again.
        if (!injected) {
            injected = true;
            ((ReferFriendFragment_GeneratedInjector) generatedComponent()).injectReferFriendFragment((ReferFriendFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the framework inflater into a Hilt context wrapper so views inflated for this
        // fragment resolve against the fragment's component.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one the cached
        // wrapper was built for, because the wrapper and the component would still refer to the
        // old activity.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReferFriendFragment_GeneratedInjector) generatedComponent()).injectReferFriendFragment((ReferFriendFragment) this);
        }
    }

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
