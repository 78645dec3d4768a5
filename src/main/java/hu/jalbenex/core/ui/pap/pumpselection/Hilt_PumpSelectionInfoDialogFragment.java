/*
 * Hilt base class for PumpSelectionInfoDialogFragment, built on VBCoreBottomSheetDialogFragment
 * with only a view binding type. It wraps the host context on attach, creates one
 * FragmentComponentManager lazily and does the injector lookup once. Context, layout inflation and
 * the default ViewModel factory are then served through that wrapper and Hilt. componentManager
 * does the creation, and generatedComponent reads through it.
 */
package hu.jalbenex.core.ui.pap.pumpselection;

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

public abstract class Hilt_PumpSelectionInfoDialogFragment<VB extends ViewBinding> extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContextWrapper; returned by getContext whenever a context is handed out.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the isFragmentGetContextFixDisabled result for the first host context; getContext
     * consults it only when the host context is null.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so that a manager set under componentLock is visible to the unlocked check in
     * componentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets only the first of the onAttach overloads perform the component lookup.
     */
    public boolean injected = false;

    public Hilt_PumpSelectionInfoDialogFragment(Function1<? super View, ? extends VB> viewBindingFactory) {
        super(viewBindingFactory);
    }

    /**
     * Runs its body only while contextWrapper is null, so the wrapper and flag are fixed at the
     * first attach.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached and contextFixEnabled is false; otherwise it returns the
        // wrapper, building it on demand.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's fragment factory, which falls back to
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Comes after super.onAttach so that super.getContext() gives the newly attached host.
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector declares no members; only the component lookup and the casts remain of injection.
            PumpSelectionInfoDialogFragment_GeneratedInjector injector = (PumpSelectionInfoDialogFragment_GeneratedInjector) generatedComponent();
            PumpSelectionInfoDialogFragment fragment = (PumpSelectionInfoDialogFragment) this;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must resolve to the same activity through the current wrapper, or the check
        // fails; a first attach, with a null wrapper, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector declares no members; only the component lookup and the casts remain of injection.
            PumpSelectionInfoDialogFragment_GeneratedInjector injector = (PumpSelectionInfoDialogFragment_GeneratedInjector) generatedComponent();
            PumpSelectionInfoDialogFragment fragment = (PumpSelectionInfoDialogFragment) this;
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The null test is repeated inside componentLock so that two racing threads still create
        // only one manager.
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
      // Creation lives in componentManager, so this call also builds the manager if it is still
      // null.
      return componentManager().generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that wraps both the inflater and this dialog fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
