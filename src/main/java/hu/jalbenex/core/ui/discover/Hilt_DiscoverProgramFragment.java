/*
 * Binds the discover-programme fragment to Hilt's fragment component. It keeps one context wrapper
 * per instance, builds the component lazily on first request, and runs its injection step once
 * across both onAttach overloads. getContext, the layout inflater and the default view-model
 * factory all answer through that component.
 */
package hu.jalbenex.core.ui.discover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import hu.jalbenex.core.di.base.CoreComposeFragment;
import hu.jalbenex.core.di.base.CoreViewState;

/**
 * Base of DiscoverProgramFragment. Any other subclass makes the cast in onAttach throw
 * ClassCastException.
 */
public abstract class Hilt_DiscoverProgramFragment<VS extends CoreViewState> extends CoreComposeFragment<VS> implements GeneratedComponentManagerHolder {
  /**
   * Made once by ensureContextWrapper and never cleared here, so onAttach(Activity) can compare
   * its activity with a new host.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix's disabled flag; when true, getContext keeps returning the wrapper
   * while the base context is null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so a reader outside the lock never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injection step, so a second onAttach call on this instance skips it.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Under androidx, super.onAttach(Context) forwards to onAttach(Activity) when a host activity
    // exists, so this branch has then already run there.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the casts and the null check remain.
      DiscoverProgramFragment_GeneratedInjector injector = (DiscoverProgramFragment_GeneratedInjector) generatedComponent();
      DiscoverProgramFragment fragment = (DiscoverProgramFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // A retained instance reattached to a new activity fails here, since the kept wrapper would
    // still serve the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DiscoverProgramFragment_GeneratedInjector injector = (DiscoverProgramFragment_GeneratedInjector) generatedComponent();
      DiscoverProgramFragment fragment = (DiscoverProgramFragment) this;
      injector.getClass();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A null base context means before attach or after detach; the wrapper is returned then only
    // if the flag is set.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build the view models it provides, falling back to the default factory for the
    // rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater afresh, so views inflated for this fragment reach its
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Calling generatedComponent first guarantees a non-null manager.
   */
  public final FragmentComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }
}
