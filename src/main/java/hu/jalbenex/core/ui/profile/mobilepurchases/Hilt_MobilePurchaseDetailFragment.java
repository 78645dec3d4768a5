/*
 * Adds Hilt injection to MobilePurchaseDetailFragment on top of VBCoreFragment. The first onAttach
 * wraps the host context once, gets the fragment component through a FragmentComponentManager
 * built on demand, and marks the instance as injected. After that, getContext and
 * onGetLayoutInflater expose wrapped contexts, and ViewModels default to the factory from
 * DefaultViewModelFactories.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases;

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

/**
 * A fragment that inherits from this fragment will enable Hilt injection in the fragment.
 *
 */
public abstract class Hilt_MobilePurchaseDetailFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Read from FragmentGetContextFix when the wrapper is built. When false, getContext returns null
   * whenever the superclass has no context.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Builds the wrapper and the flag only while no wrapper exists, so later attaches keep the first
   * ones. Both onAttach overloads call it after super.onAttach, when the host context is
   * available.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public Hilt_MobilePurchaseDetailFragment(final Function1<? super View, ? extends VB> function) {
    super(function);
  }

  /**
   * Double-checked locking: the inner null check stops a thread that waited on componentLock from
   * creating a second manager, and later calls skip the lock.
   */
  public final FragmentComponentManager componentManager() {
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

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is never reset, so a repeat onAttach through either overload skips this block.
    if (!injected) {
      injected = true;
      // The entry point declares no members; the component is only cast and checked
      MobilePurchaseDetailFragment_GeneratedInjector injector = (MobilePurchaseDetailFragment_GeneratedInjector) generatedComponent();
      MobilePurchaseDetailFragment fragment = (MobilePurchaseDetailFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper so the check sees the previous attach. A fragment attached
    // first to activity A and then to activity B finds A here and fails the check.
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no members; the component is only cast and checked
      MobilePurchaseDetailFragment_GeneratedInjector injector = (MobilePurchaseDetailFragment_GeneratedInjector) generatedComponent();
      MobilePurchaseDetailFragment fragment = (MobilePurchaseDetailFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // With contextFixed true, a detached fragment still gets the wrapper kept from its earlier
    // attach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cached = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a fresh wrapper from the superclass inflater, so views inflated through the
    // clone get a context tied to this fragment.
    return cached.cloneInContext(FragmentComponentManager.createContextWrapper(cached, this));
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory use the one DefaultViewModelFactories
    // returns, which receives the superclass factory as an argument.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
