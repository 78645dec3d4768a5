/*
 * Gives CynoNorDetailsFragment its Hilt wiring. The first attach wraps the host context once, and
 * the injected flag limits the component and fragment casts to one run. The component manager is
 * made on first demand under a lock. getContext hands out the kept wrapper, the layout inflater is
 * cloned over a wrapper tied to this fragment, and the default view model factory goes through
 * Hilt's fragment factory.
 */
package hu.jalbenex.core.ui.profile.cynonor;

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
 * Hilt base for CynoNorDetailsFragment. It wraps the fragment context, creates the fragment component
 * lazily and sends view model creation through Hilt's factory.
 */
public abstract class Hilt_CynoNorDetailsFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
    /**
     * Kept across attaches; when non-null, the Activity onAttach checks that the new host is the
     * one it was made for.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has become
     * null.
     */
    public boolean contextFixApplied;
    /**
     * Volatile so that a thread seeing it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so a second onAttach call skips the casts.
     */
    public boolean injected = false;

    public Hilt_CynoNorDetailsFragment(Function1<? super View, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @CallSuper
    @java.lang.Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureFragmentContext();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types; the injector has no members to call
            CynoNorDetailsFragment_GeneratedInjector fragmentComponent = (CynoNorDetailsFragment_GeneratedInjector) generatedComponent();
            CynoNorDetailsFragment injectedFragment = (CynoNorDetailsFragment) this;
        }
    }

    @MainThread
    @CallSuper
    @java.lang.Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
         // A fragment reattached to a different activity fails here rather than keeping a wrapper
         // over the old one.
         Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContext();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types; the injector has no members to call
            CynoNorDetailsFragment_GeneratedInjector fragmentComponent = (CynoNorDetailsFragment_GeneratedInjector) generatedComponent();
            CynoNorDetailsFragment injectedFragment = (CynoNorDetailsFragment) this;
        }
    }

    public final void ensureFragmentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the fix not disabled, this answers null like a plain fragment instead of
        // the old wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureFragmentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built over the fragment's own default factory, which it is given as a
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the second check stops two
        // threads from each making one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Makes sure the manager exists first, so this never returns the null left before the
        // first call.
        generatedComponent();
        return componentManager;
    }
}
