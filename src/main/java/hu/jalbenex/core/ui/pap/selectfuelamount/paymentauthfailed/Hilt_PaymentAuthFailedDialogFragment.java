/*
 * Base class for PaymentAuthFailedDialogFragment that adds Hilt injection to a
 * VBCoreBottomSheetDialogFragment. When attached, it creates a context wrapper once and builds the
 * fragment component through a lazily made FragmentComponentManager. It then casts the component
 * to the injector and calls inject on this object exactly once. getContext and the layout inflater
 * return wrapper contexts, and view models are created through Hilt's factory.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed;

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

import hu.jalbenex.core.ui.common.viewbinding.VBCoreBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_PaymentAuthFailedDialogFragment<VB extends ViewBinding> extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Assigned on the first attach and returned by getContext from then on.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix together with the wrapper; while it is false, a missing host
   * context makes getContext return null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that componentManager's check outside the lock reads a fully constructed value.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before inject is called, so the second attach overload does not inject the same fragment
   * again.
   */
  public boolean injected = false;

  public Hilt_PaymentAuthFailedDialogFragment(Function1<? super View, ? extends VB> bindingFactory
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
    // The component is cast to the injector interface and this object to the concrete dialog
    // fragment. A type mismatch in either cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((PaymentAuthFailedDialogFragment_GeneratedInjector) generatedComponent()).inject((PaymentAuthFailedDialogFragment) this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A second attach is allowed only with the activity already held in the wrapper. Any other
    // activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PaymentAuthFailedDialogFragment_GeneratedInjector) generatedComponent()).inject((PaymentAuthFailedDialogFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Without a host context, null is returned unless the flag switched the fix off. Then the
    // previously made wrapper is returned.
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
    // The inflater is cloned with a wrapper around its own context, so inflated views resolve this
    // fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed in as the fallback for view models that Hilt does not
    // supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while no manager exists, and the inner null check keeps racing
    // threads from creating two.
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
