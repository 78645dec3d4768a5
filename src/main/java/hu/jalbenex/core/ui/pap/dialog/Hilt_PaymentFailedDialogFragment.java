/*
 * Abstract base that links a bottom-sheet dialog fragment with view binding to Hilt; the casts in
 * onAttach require the subclass to be PaymentFailedDialogFragment. On the first attach it wraps
 * the host context, fetches the fragment component through
 * PaymentFailedDialogFragment_GeneratedInjector and calls injectFragment on it, after which the
 * injected flag blocks repeats. The FragmentComponentManager is created lazily under a lock. The
 * wrapped context is what getContext and the layout inflater hand out, and ViewModel lookups use
 * Hilt's default factories.
 */
package hu.jalbenex.core.ui.pap.dialog;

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

public abstract class Hilt_PaymentFailedDialogFragment<VB extends ViewBinding> extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and kept for the fragment's lifetime; getContext returns it
   * in place of the host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Flips to true before injectFragment runs, so even a failing injection is not retried on a
   * later attach.
   */
  public boolean injected;

  /**
   * Volatile so the unlocked check in componentManager() never observes a partly constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object reserved for the creation step in componentManager().
   */
  public final Object componentLock = new Object();

  /**
   * The binding factory maps the root View to its ViewBinding and is handed to
   * VBCoreBottomSheetDialogFragment unchanged.
   */
  public Hilt_PaymentFailedDialogFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
    injected = false;
  }

  /**
   * Creates the wrapper only when none exists yet. In the same step it stores the
   * FragmentGetContextFix flag read from super.getContext().
   */
  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only when the fragment has no host context and the stored flag is false,
    // which includes the state before any attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Stays false until the wrapper is first built, from the flag read off the host context at that
   * moment.
   */
  public boolean contextFixApplied;

  @CallSuper
  @Override
  public final void onAttach(@androidx.annotation.NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the fragment component does not implement
      // PaymentFailedDialogFragment_GeneratedInjector.
      PaymentFailedDialogFragment_GeneratedInjector injector = (PaymentFailedDialogFragment_GeneratedInjector) generatedComponent();

      // Passes this fragment to the component, which fills its injected members; the cast requires
      // the runtime class to be PaymentFailedDialogFragment.
      injector.injectFragment((PaymentFailedDialogFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@androidx.annotation.NonNull Activity activity) {
    super.onAttach(activity);
    // Example: first attach, contextWrapper is null, so this is true; a later attach to another
    // activity makes it false.
    boolean _equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    // A false check throws here, before injection, leaving the existing wrapper and flags
    // untouched.
    Preconditions.checkState(_equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PaymentFailedDialogFragment_GeneratedInjector injector = (PaymentFailedDialogFragment_GeneratedInjector) generatedComponent();

      injector.injectFragment((PaymentFailedDialogFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's default factory goes to DefaultViewModelFactories, which returns the factory used
    // for this fragment's default ViewModel lookups.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking on every call; the repeated check inside the lock
    // ensures only one manager is ever assigned.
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
    // Each call resolves through componentManager(), so the manager is created lazily on first
    // use.
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper built from the parent inflater, so views in this dialog
    // are inflated with a context tied to the fragment.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
