/*
 * Adds dependency injection to a view-binding bottom sheet dialog fragment base. On attach it
 * wraps the host context and lazily builds a FragmentComponentManager whose component is cast to
 * the CantQuitFuelingDialogFragment entry point. Both onAttach overloads share contextWrapper,
 * contextChecked and injected, so the wrapper is created once and the injection branch runs at
 * most once per instance. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * route context, inflation and ViewModel creation through that wrapper and component.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.cantquitfueling;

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

public abstract class Hilt_CantQuitFuelingDialogFragment<VB extends ViewBinding> extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Caches the FragmentGetContextFix flag. It decides whether getContext may still return the
   * wrapper once the base context is null.
   */
  public boolean contextChecked;

  /**
   * Volatile so the unlocked read in componentManager sees a fully published manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Once true, further attaches skip the injection branch entirely.
   */
  public boolean injected = false;

  public Hilt_CantQuitFuelingDialogFragment(Function1<? super View, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no methods, so only the casts happen here. ClassCastException
      // results if the component lacks the interface or this is not a
      // CantQuitFuelingDialogFragment.
      CantQuitFuelingDialogFragment_GeneratedInjector _injector = ((CantQuitFuelingDialogFragment_GeneratedInjector) generatedComponent());
      CantQuitFuelingDialogFragment _uiModule = (CantQuitFuelingDialogFragment) this;
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails only when a wrapper already exists and belongs to a different activity than the one
    // now attaching.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CantQuitFuelingDialogFragment_GeneratedInjector _injector = ((CantQuitFuelingDialogFragment_GeneratedInjector) generatedComponent());
      CantQuitFuelingDialogFragment _uiModule = (CantQuitFuelingDialogFragment) this;
    }
  }

  /**
   * Both fields are filled together and only while the wrapper is null, so contextChecked reflects
   * the context seen at the first attach.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A null result happens only when the base context is null and the flag check was false.
    // Otherwise the wrapper is ensured and returned.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory through DefaultViewModelFactories so ViewModels for this dialog
    // are created via the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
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
    // Delegating through componentManager creates the manager on the first call.
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Grab the original inflater.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater with a Hilt fragment context wrapper.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
