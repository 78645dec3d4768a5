/*
 * Adds Hilt dependency wiring to a view-bound bottom-sheet dialog fragment. One
 * FragmentComponentManager is created lazily and supplies the generated component. The fragment's
 * context and its layout inflater are wrapped in Hilt context wrappers, and default view-model
 * creation goes through Hilt's fragment factory. On first attach, by either onAttach overload, the
 * context wrapper is built and the generated component is cast to the fragment's entry point, once
 * per instance.
 */
package hu.jalbenex.core.ui.pap.quitfueling;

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

public abstract class Hilt_QuitFuelingDialogFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreViewModelBottomSheetDialogFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Read without locking in componentManager(); volatile makes a manager published under
   * componentManagerLock visible, fully constructed, to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set by whichever onAttach overload runs first, so the entry-point block runs at most once per
   * instance even when both overloads run for one attach.
   */
  public boolean injected = false;

  public Hilt_QuitFuelingDialogFragment(Function1<? super View, ? extends VB> arg0) {
    super(arg0);
  }

  /** Context wrapper returned by {@link #getContext()}, created lazily. */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper from Hilt's get-context flag for the base context; when true,
   * getContext returns the wrapper even while the base context is null.
   */
  public boolean contextFixApplied;

  /**
   * Builds the wrapper only on its first call, so a later base context never replaces it; that is
   * why onAttach(Activity) checks the activity first.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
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

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point has no members; the casts still check the component and fragment types.
      QuitFuelingDialogFragment_GeneratedInjector injector =
          (QuitFuelingDialogFragment_GeneratedInjector) generatedComponent();
      QuitFuelingDialogFragment fragment = (QuitFuelingDialogFragment) this;
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity arg) {
    super.onAttach(arg);
    // Fails when an existing wrapper belongs to another activity, since that stale wrapper would
    // otherwise be reused.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == arg,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point has no members; the casts still check the component and fragment types.
      QuitFuelingDialogFragment_GeneratedInjector injector =
          (QuitFuelingDialogFragment_GeneratedInjector) generatedComponent();
      QuitFuelingDialogFragment fragment = (QuitFuelingDialogFragment) this;
    }
  }
}
