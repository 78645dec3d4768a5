/*
 * Connects SetupFlowLoaderDialogFragment to a Hilt fragment component on top of
 * CoreDialogFragment. Attaching wraps the host context once, and the first attach casts the
 * component to the dialog's entry point. The overrides of getContext, the layout inflater and the
 * default view-model factory go through that wrapper or Hilt's factory. The component manager is
 * built lazily under a lock.
 */
package hu.jalbenex.core.ui.pap.setupflow.loader;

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

import hu.jalbenex.core.di.base.CoreDialogFragment;
import hu.jalbenex.core.di.base.CoreViewState;

/**
 * No constructor is declared, so the implicit no-argument one calls CoreDialogFragment's.
 */
public abstract class Hilt_SetupFlowLoaderDialogFragment<VS extends CoreViewState> extends CoreDialogFragment<VS> implements GeneratedComponentManagerHolder {
	/**
	 * Stays null until initContextWrapper and is never cleared here. Each later onAttach compares
	 * its activity against this wrapper.
	 */
	public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
	
	/**
	 * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext still
	 * returns the wrapper after detach.
	 */
	public boolean contextFixEnabled;
	
	/**
	 * Volatile so the unlocked check in generatedComponent never sees a partly built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	
	public final Object componentLock = new Object();
	
	/**
	 * Shared by both onAttach overloads, so the entry-point cast happens once per instance.
	 */
	public boolean injected = false;
	
	@Override
	@CallSuper
	@MainThread
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Passes on the first attach, when the wrapper is null. It fails if a retained dialog is
		// attached to a different activity.
		Preconditions.checkState(
				fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			// The entry point has nothing to inject; only the casts remain.
			hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment_GeneratedInjector injector = ((hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment_GeneratedInjector) (this.generatedComponent()));
			hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment fragment = (hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment) this;
		}
	}
	
	@Override
	@CallSuper
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!injected) {
			injected = true;
			// The entry point has nothing to inject; only the casts remain.
			hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment_GeneratedInjector injector = ((hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment_GeneratedInjector) (this.generatedComponent()));
			hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment fragment = (hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment) this;
		}
	}
	
	/**
	 * Uses super.getContext() to avoid recursing through the getContext override. The wrapper is
	 * built only once.
	 */
	public final void initContextWrapper() {
		if (fragmentContextWrapper == null) {
			fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final Context getContext() {
		// For example, when detached with the flag false the result is null, and with the flag
		// true the stored wrapper is returned.
		if ((super.getContext() == null) && !contextFixEnabled) {
			return null;
		}
		initContextWrapper();
		return fragmentContextWrapper;
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Layers Hilt's view-model factory over the superclass default.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public final Object generatedComponent() {
		// Double-checked locking ensures only one FragmentComponentManager is created even if
		// threads race here.
		if (componentManager == null) {
			synchronized (componentLock) {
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
		// Clones the inflater around a wrapper tied to this fragment, so inflated dialog views get
		// that context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

    @Override
    public final FragmentComponentManager componentManager() {
        // Forces lazy creation first, so the returned manager is never null.
        generatedComponent();
        return componentManager;
    }
}
