/*
 * Wires SelectFuelAmountFragment, a view-binding fragment with a view state, into Hilt. On first
 * attach it creates a context wrapper for the host and looks up the fragment component through a
 * lazily created FragmentComponentManager. It casts that component to an entry point with no
 * methods, so the lookup injects nothing. getContext, the layout inflater and the default
 * ViewModel factory then expose the Hilt-aware context and factory. The two onAttach overloads
 * share contextWrapper and injected, so their work happens only once.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount;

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

public abstract class Hilt_SelectFuelAmountFragment<VS extends CoreViewState, VB extends ViewBinding>
    extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Lazily built around the base context and reused afterwards. onAttach(Activity) checks it
   * against the attaching activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext returns the wrapper even if the base context has become null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile, so the double-checked creation in componentManager() publishes the manager safely to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the component lookup, so repeated attaches skip it.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // First attach only: building the component goes through componentManager, and the two casts
    // throw ClassCastException if the types do not match.
    if (!injected) {
      injected = true;
      // The entry point declares no injection method; only the types are checked here.
      SelectFuelAmountFragment_GeneratedInjector injector = (SelectFuelAmountFragment_GeneratedInjector) generatedComponent();
      SelectFuelAmountFragment fragment = (SelectFuelAmountFragment) this;
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // Allows a repeated attach only to the activity behind the existing wrapper. A first attach
    // has no wrapper and always passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no injection method; only the types are checked here.
      SelectFuelAmountFragment_GeneratedInjector injector = (SelectFuelAmountFragment_GeneratedInjector) generatedComponent();
      SelectFuelAmountFragment fragment = (SelectFuelAmountFragment) this;
    }
  }

  public Hilt_SelectFuelAmountFragment(Function1<? super View, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Creates the wrapper and reads the fix flag only once, from the base context present at that
   * moment.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // For example, before attach, or after detach with the flag false, this returns null.
    // Otherwise it returns the lazily built wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
       ) {
    // Routes ViewModel creation through Hilt, with the superclass default factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(/*fragment=*/ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checks, locks, then checks again, so concurrent first calls end with a single manager and
    // later calls take no lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/*fragment=*/ this);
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the base inflater with a context wrapped for this fragment, so inflated views see
    // that context.
    return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, /*fragment=*/ this));
  }
}
