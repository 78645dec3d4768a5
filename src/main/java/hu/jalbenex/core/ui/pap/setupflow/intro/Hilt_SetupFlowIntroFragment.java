/*
 * Connects SetupFlowIntroFragment to a Hilt fragment component on top of VBCoreFragment. On attach
 * it wraps the host context in a FragmentContextWrapper once, and the first attach fetches the
 * component and casts it to the fragment's entry point. The overrides of getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory send lookups through that wrapper or
 * through Hilt's factory. The component manager is created lazily under a lock and shared by
 * generatedComponent and componentManager.
 */
package hu.jalbenex.core.ui.pap.setupflow.intro;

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

public abstract class Hilt_SetupFlowIntroFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
	/**
	 * Null until initContextWrapper runs, and this class never resets it, so each later attach is
	 * checked against the activity it wraps.
	 */
	public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
	
	/**
	 * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext skips
	 * the early null return after detach.
	 */
	public boolean contextFixEnabled;
	
	/**
	 * Volatile so the unlocked null check in generatedComponent sees a fully built manager once
	 * another thread has set it.
	 */
	public volatile FragmentComponentManager componentManager;
	
	public final Object componentLock = new Object();
	
	/**
	 * Both onAttach overloads test this flag, so the entry-point lookup runs at most once per
	 * instance.
	 */
	public boolean injected = false;
	
	@Override
	@CallSuper
	@MainThread
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The first attach passes because the wrapper is still null. A second attach to a
		// different activity fails here, so an instance cannot carry a component across hosts.
		Preconditions.checkState(
				fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			// The entry point has nothing to inject; only the casts remain.
			hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment_GeneratedInjector injector = ((hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment_GeneratedInjector) (this.generatedComponent()));
			hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment fragment = (hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment) this;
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
			hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment_GeneratedInjector injector = ((hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment_GeneratedInjector) (this.generatedComponent()));
			hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment fragment = (hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment) this;
		}
	}
	
	/**
	 * Reads super.getContext(), the plain host context. This avoids recursing into the getContext
	 * override, which calls this method. Later calls do nothing once the wrapper exists.
	 */
	public final void initContextWrapper() {
		if (fragmentContextWrapper == null) {
			fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final Context getContext() {
		// For example, after detach super.getContext() is null: with the flag false the result is
		// null, and with it true the stored wrapper is returned.
		if ((super.getContext() == null) && !contextFixEnabled) {
			return null;
		}
		initContextWrapper();
		return fragmentContextWrapper;
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory wraps the superclass default, so view models of this fragment can be
		// built through Hilt.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: two threads that both see null enter the lock in turn, and only
		// the first creates the manager.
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
		// Views inflated by this fragment receive a context wrapper tied to it instead of the bare
		// activity context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
	
	/**
	 * viewBindingFactory maps the inflated root View to the VB binding and is passed to
	 * VBCoreFragment unchanged.
	 */
	public Hilt_SetupFlowIntroFragment(final Function1<? super View, ? extends VB> viewBindingFactory) {
		super(viewBindingFactory);
	}

    @Override
    public final FragmentComponentManager componentManager() {
        // Calling generatedComponent first guarantees the field is set, so the return value is
        // never null.
        generatedComponent();
        return componentManager;
    }
}
