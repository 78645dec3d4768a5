/*
 * Hooks Hilt into ConfirmPumpDialogFragment, a view-binding bottom-sheet dialog fragment. On
 * attach it wraps the host context once, then reaches the fragment component through a lazily
 * built FragmentComponentManager and injects the fragment through the entry point, at most once.
 * getContext and onGetLayoutInflater hand out the wrapped context so lookups and inflated views
 * can reach the component. The default ViewModel factory is routed through Hilt. Both onAttach
 * overloads share the injected and contextWrapper fields, so whichever runs first does the work
 * and the other skips it.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode.popup;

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

public abstract class Hilt_ConfirmPumpDialogFragment<VB extends ViewBinding>
    extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and reused afterwards. getContext returns it, and onAttach(Activity)
   * reads it to detect a reattach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from the same base context as the wrapper. When true, getContext keeps returning the
   * wrapper even after the base context has gone null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the double-checked locking in componentManager() never shows another thread a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flips to true before injecting, so a second attach, by either overload, never injects again.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ConfirmPumpDialogFragment_GeneratedInjector) generatedComponent()).injectConfirmPumpDialogFragment((ConfirmPumpDialogFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // A wrapper that already exists must belong to the same activity that is passed now. Otherwise
    // checkState fails, so a retained fragment moved to a new activity stops here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ConfirmPumpDialogFragment_GeneratedInjector) generatedComponent()).injectConfirmPumpDialogFragment((ConfirmPumpDialogFragment) this);
    }
  }

  public Hilt_ConfirmPumpDialogFragment(Function1<? super View, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Runs only while contextWrapper is null, so the wrapper and the fix flag both come from the
   * first base context seen.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, it returns null as a detached fragment would.
    // Otherwise it builds the wrapper if needed and returns that.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
       ) {
    // Lets Hilt create the ViewModels this fragment requests, with the superclass factory passed
    // in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(/*fragment=*/ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second, inside the lock, stops
    // two racing threads from each building a manager.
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
    // Inflates through a clone of the base inflater whose context is wrapped with this fragment,
    // so views created here resolve against the fragment's component.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
