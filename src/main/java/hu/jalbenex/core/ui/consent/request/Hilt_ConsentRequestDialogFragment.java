/*
 * Connects ConsentRequestDialogFragment, a bottom sheet, to its fragment-scoped component. Either
 * onAttach overload first makes sure the context wrapper exists, then injects the fragment once
 * through the component held by a lazily created manager. getContext,
 * getDefaultViewModelProviderFactory and onGetLayoutInflater route context lookups, view models
 * and inflated views through that component.
 */
package hu.jalbenex.core.ui.consent.request;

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

import hu.jalbenex.core.ui.common.viewbinding.VBCoreBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * Subclasses must be ConsentRequestDialogFragment, because both onAttach overloads cast this to
 * it.
 */
public abstract class Hilt_ConsentRequestDialogFragment<VB extends ViewBinding> extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until ensureContextWrapper first runs; getContext returns it, and onAttach(Activity)
     * compares its activity with the new one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix together with the wrapper; it decides whether getContext
     * may still return the wrapper once the host context is null.
     */
    public boolean contextFixEnabled;

    /**
     * Volatile for the unlocked read in componentManager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps injection to a single run, even though both onAttach overloads may be called for one
     * attach.
     */
    public boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach with a wrapper from another activity fails here, instead of reusing a
        // component tied to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ConsentRequestDialogFragment_GeneratedInjector) generatedComponent()).inject((ConsentRequestDialogFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Done before injection; the wrapper is then reused by getContext and by later attaches.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ConsentRequestDialogFragment_GeneratedInjector) generatedComponent()).inject((ConsentRequestDialogFragment) this);
        }
    }

    public Hilt_ConsentRequestDialogFragment(Function1<? super View, ? extends VB> bind) {
        super(bind);
    }

    public final void ensureContextWrapper() {
        // The body runs only while no wrapper exists, so the first attach decides which activity
        // the fragment belongs to.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: when detached with contextFixEnabled false, the result is null; with it true,
        // the result is the wrapper from the last attach.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass factory to DefaultViewModelFactories, whose
        // factory becomes the default for view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking under componentManagerLock keeps a single manager, even when two
        // threads request it for the first time at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context wraps the original inflater, so inflated sheet views reach
        // the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
