/*
 * Base class for FuelAmountOptionDetailFragment that attaches a Hilt fragment component to a
 * VBFragment. On attach it builds one context wrapper, gets the component from a lazily created
 * FragmentComponentManager, and casts it to the entry point. getContext returns that wrapper, and
 * the layout inflater is cloned onto a fresh wrapper, so views can reach the component. View
 * models are created through Hilt's factory. Until an attach overload has run, getContext returns
 * null.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.detail;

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

import hu.jalbenex.core.ui.common.viewbinding.VBFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_FuelAmountOptionDetailFragment<VB extends ViewBinding> extends VBFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and returned by every later getContext call.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from the host context's flag only when the wrapper is first made. It stays false before
   * that, which is why getContext returns null before attach.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the unlocked null check in componentManager sees a manager that another
   * thread has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both attach overloads can run for one attach, so this flag lets the component lookup happen
   * only once per instance.
   */
  public boolean injected = false;

  public Hilt_FuelAmountOptionDetailFragment(Function1<? super View, ? extends VB> bindingFactory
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
      FuelAmountOptionDetailFragment_GeneratedInjector injector = (FuelAmountOptionDetailFragment_GeneratedInjector) generatedComponent();
      // Throws ClassCastException unless this object really is a FuelAmountOptionDetailFragment.
      FuelAmountOptionDetailFragment fragment = (FuelAmountOptionDetailFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must wrap the activity now attaching. A fragment
    // re-attached to another activity fails here instead of keeping the old component.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FuelAmountOptionDetailFragment_GeneratedInjector injector = (FuelAmountOptionDetailFragment_GeneratedInjector) generatedComponent();
      FuelAmountOptionDetailFragment fragment = (FuelAmountOptionDetailFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // With no host context the result is null, unless the host flag turned the fix off. In that
    // case the wrapper built at attach is returned.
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
    // A new wrapper is built around the inflater on every call, so views inflated for this
    // fragment can find its component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models get their dependencies from this factory, and the inherited factory is
    // passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // stops two threads from each creating one.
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
    return componentManager().generatedComponent();
  }
}
