/*
 * Abstract base that links a bottom-sheet dialog fragment with view binding to Hilt; the casts in
 * onAttach require the subclass to be ResetYourPinDialogFragment. On the first attach it wraps the
 * host context and fetches the fragment component as ResetYourPinDialogFragment_GeneratedInjector,
 * with the injected flag stopping repeats. The FragmentComponentManager is built lazily with
 * double-checked locking. getContext and onGetLayoutInflater expose the wrapped context, and
 * ViewModel lookups are routed through Hilt's default factories.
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

public abstract class Hilt_ResetYourPinDialogFragment<VB extends ViewBinding> extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Assigned once by ensureContextWrapper and never cleared, so later attaches reuse it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Marks that the component lookup has happened; it is set before the lookup, so one attach is
   * enough to stop any later attempt.
   */
  public boolean injected;

  /**
   * Volatile so a manager published by one thread is seen whole by another taking the lock-free
   * path.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Only componentManager() synchronises on this.
   */
  public final Object componentLock = new Object();

  /**
   * bindingFactory turns the root View into its ViewBinding and is passed straight to
   * VBCoreBottomSheetDialogFragment.
   */
  public Hilt_ResetYourPinDialogFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
    injected = false;
  }

  /**
   * The body runs only while the wrapper is null. The fix flag is read from the same
   * super.getContext() that the wrapper is built from.
   */
  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached, null is returned unless the stored flag is true; in that case the last
    // wrapper is handed out.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * False by default, and set only when the wrapper is created.
   */
  public boolean contextFixApplied;

  @CallSuper
  @Override
  public final void onAttach(@androidx.annotation.NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no injection method.
      ResetYourPinDialogFragment_GeneratedInjector injector = (ResetYourPinDialogFragment_GeneratedInjector) generatedComponent();
      ResetYourPinDialogFragment fragment = (ResetYourPinDialogFragment) this;
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@androidx.annotation.NonNull Activity activity) {
    super.onAttach(activity);
    // False only when a wrapper already exists and its activity differs from the one passed in.
    boolean _equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    // Throws on a mismatch before ensureContextWrapper, so the existing wrapper stays bound to the
    // first activity.
    Preconditions.checkState(_equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no injection method.
      ResetYourPinDialogFragment_GeneratedInjector injector = (ResetYourPinDialogFragment_GeneratedInjector) generatedComponent();
      ResetYourPinDialogFragment fragment = (ResetYourPinDialogFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's DefaultViewModelFactories receives the fragment and super's default factory and
    // returns the factory used for default ViewModel creation.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids locking once the manager exists, and the inner
    // test keeps racing threads from creating two managers.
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
    // Resolved through componentManager(), which creates the manager on the first call.
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a fragment-scoped context wrapper built from the parent inflater rather
    // than the plain host context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
