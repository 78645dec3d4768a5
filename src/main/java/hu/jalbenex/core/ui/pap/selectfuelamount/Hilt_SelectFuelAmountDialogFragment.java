/*
 * Gives SelectFuelAmountDialogFragment, a view-binding bottom-sheet dialog that holds a view model
 * and a view state, its Hilt wiring. Attaching wraps the host context a single time and resolves
 * the fragment component through a FragmentComponentManager built lazily under a lock. It then
 * casts the component to an entry point that declares no methods, so nothing is injected.
 * Afterwards getContext and onGetLayoutInflater return the wrapped context, and the default
 * ViewModel factory is supplied by Hilt. The contextWrapper and injected fields are shared across
 * both onAttach overloads.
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
import hu.jalbenex.core.ui.common.viewbinding.VBCoreViewModelBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_SelectFuelAmountDialogFragment<VS extends CoreViewState, VB extends ViewBinding>
    extends VBCoreViewModelBottomSheetDialogFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * The wrapped host context, created lazily and then kept for the fragment's lifetime.
   * onAttach(Activity) compares its activity with any new one.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled for the first base context. It decides
   * whether getContext may answer null.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated lock object, so manager creation does not contend on the fragment's own monitor.
   */
  public final Object componentLock = new Object();

  /**
   * Prevents the entry-point lookup from repeating when attach happens more than once.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Runs only once. generatedComponent() lazily builds the component, and each cast throws
    // ClassCastException on a type mismatch.
    if (!injected) {
      injected = true;
      // The entry point declares no injection method; only the types are checked here.
      SelectFuelAmountDialogFragment_GeneratedInjector injector = (SelectFuelAmountDialogFragment_GeneratedInjector) generatedComponent();
      SelectFuelAmountDialogFragment fragment = (SelectFuelAmountDialogFragment) this;
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // An existing wrapper means the fragment was attached before. Its activity must equal the one
    // passed now, or checkState fails instead of reusing a stale context.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no injection method; only the types are checked here.
      SelectFuelAmountDialogFragment_GeneratedInjector injector = (SelectFuelAmountDialogFragment_GeneratedInjector) generatedComponent();
      SelectFuelAmountDialogFragment fragment = (SelectFuelAmountDialogFragment) this;
    }
  }

  public Hilt_SelectFuelAmountDialogFragment(Function1<? super View, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The null check keeps the wrapper tied to the first base context. A later call with a different
   * base context does not rebuild it.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is false. In every other case
    // the wrapper is created if missing and returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
       ) {
    // Hilt builds ViewModels requested here, using the superclass factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(/*fragment=*/ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking on the common path. The inner check ensures that only one of
    // two racing threads constructs the manager.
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
    // The inflater is cloned rather than changed, and its clone carries a context wrapper bound to
    // this fragment for the views it inflates.
    return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
