/*
 * Base class for SelectStoredCardFragment that hooks it into Hilt injection on top of
 * VBCoreFragment's view binding. On attach it builds a fragment context wrapper once, then gets
 * the fragment component from a lazily created FragmentComponentManager, with the injected flag
 * limiting that step to one run per instance. getContext and onGetLayoutInflater hand out Hilt
 * context wrappers instead of the plain host context, and the default view model factory goes
 * through Hilt's DefaultViewModelFactories. initContextWrapper reads super.getContext(), so it
 * only works once super.onAttach has run.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard;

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

public abstract class Hilt_SelectStoredCardFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and kept afterwards; getContext returns this in place of the
   * host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; when true,
   * getContext keeps returning contextWrapper after the host context is gone.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Never reset, so the injection block in either onAttach overload runs at most once per
   * instance, even across reattaches.
   */
  public boolean injected = false;

  public Hilt_SelectStoredCardFragment(Function1<? super View, ? extends VB> viewBindingFactory) {
    super(viewBindingFactory);
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector has no members; the casts only check the component and fragment types.
      SelectStoredCardFragment_GeneratedInjector injector = (SelectStoredCardFragment_GeneratedInjector) generatedComponent();
      SelectStoredCardFragment fragment = (SelectStoredCardFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes only if it is to the same activity the wrapper was built for, because
    // the wrapper and component stay bound to that first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      SelectStoredCardFragment_GeneratedInjector injector = (SelectStoredCardFragment_GeneratedInjector) generatedComponent();
      SelectStoredCardFragment fragment = (SelectStoredCardFragment) this;
      injector.getClass();
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Needs the host context, which is null before attach, so this must come after
      // super.onAttach.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach contextFixed is still false and the host context null, so this returns null;
    // after detach it also returns null unless the flag was true at attach, in which case the
    // stored wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the superclass factory to Hilt, which returns the factory
    // ViewModelProvider uses for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists; the second check under
    // componentLock keeps two threads from each creating one.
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
    // Goes through componentManager, so the first call also creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper for this fragment, so views inflated from it get that
    // context, not the plain host one.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
