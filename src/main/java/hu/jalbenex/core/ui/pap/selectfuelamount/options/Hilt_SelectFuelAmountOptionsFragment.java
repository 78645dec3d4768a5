/*
 * Base class for SelectFuelAmountOptionsFragment that puts a Hilt fragment component under
 * VBCoreFragment, with both the view state and binding types left generic. Attaching builds one
 * wrapper context, creates the FragmentComponentManager on first demand, and casts its component
 * to the entry point. getContext and the cloned layout inflater hand out wrapper contexts tied to
 * that component. ViewModelProvider requests go through Hilt's fragment factory. getContext
 * returns null until attach has set up the wrapper and flag.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class Hilt_SelectFuelAmountOptionsFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once on attach and then reused; onGetLayoutInflater makes its own wrappers instead.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Captured from FragmentGetContextFix when the wrapper is created. While it is false and no host
   * context exists, getContext returns null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the first, unlocked read in componentManager cannot see a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Prevents a second component lookup when both attach overloads run for the same attach.
   */
  public boolean injected = false;

  public Hilt_SelectFuelAmountOptionsFragment(Function1<? super View, ? extends VB> bindingFactory
  ) {
    super(bindingFactory);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no injection method, so only the casts remain.
      SelectFuelAmountOptionsFragment_GeneratedInjector injector = (SelectFuelAmountOptionsFragment_GeneratedInjector) generatedComponent();
      // This cast fails unless the runtime object is a SelectFuelAmountOptionsFragment.
      SelectFuelAmountOptionsFragment fragment = (SelectFuelAmountOptionsFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper already exists for a different activity, which happens when a fragment
    // instance outlives its activity and is attached again.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SelectFuelAmountOptionsFragment_GeneratedInjector injector = (SelectFuelAmountOptionsFragment_GeneratedInjector) generatedComponent();
      SelectFuelAmountOptionsFragment fragment = (SelectFuelAmountOptionsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment returns null, unless the flag disabled the fix. Then the wrapper from
    // the last attach is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around its own context, so inflated views can look up
    // this fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is kept as the fallback for view models that Hilt does not construct.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the field is null, and the second check inside it keeps a
    // single manager when two threads race.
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
    // The manager builds the component on first use. The attach overloads call this after
    // super.onAttach, so a host exists by then.
    return componentManager().generatedComponent();
  }
}
