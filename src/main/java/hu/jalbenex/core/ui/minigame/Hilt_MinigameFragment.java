package hu.jalbenex.core.ui.minigame;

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
 * Hilt base for MinigameFragment, built on CoreComposeFragment, with a lazily created fragment
 * component.
 */
public abstract class Hilt_MinigameFragment<VS extends CoreViewState>
    extends CoreComposeFragment<VS> implements GeneratedComponentManagerHolder {

  /** The ViewComponentManager$FragmentContextWrapper instance. */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /** When set, getContext() returns the wrapper even while there is no host context. */
  public boolean fragmentGetContextFix;

  /** Lazily created component manager. */
  public volatile FragmentComponentManager componentManager;

  /** The lock for getting fragment componentManager. */
  public final Object componentManagerLock = new Object();

  /** Whether this fragment is injected. */
  public boolean injected = false;

  /**
   * Creates the wrapper once per instance. The host context seen at that moment is kept for later
   * calls.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag comes from the same host context, read together with the wrapper.
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When there is no host, null is returned unless the flag is set; then the stale wrapper is
    // returned.
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // super must run first or super.getContext() would still be null when the wrapper is built.
    super.onAttach(context);
    ensureContextWrapper();
    // One attach may invoke both onAttach overloads; injected keeps this block to a single run.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts and the null check verify the component and the fragment type.
      MinigameFragment_GeneratedInjector injector =
          (MinigameFragment_GeneratedInjector) generatedComponent();
      MinigameFragment fragment = (MinigameFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach is never replaced, so it must point at this same activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts and the null check verify the component and the fragment type.
      MinigameFragment_GeneratedInjector injector =
          (MinigameFragment_GeneratedInjector) generatedComponent();
      MinigameFragment fragment = (MinigameFragment) this;
      injector.getClass();
    }
  }

  /**
   * {@inheritDoc}
   *
   * <p>Clones the inflater with a FragmentContextWrapper so that views inflated by this
   * fragment see the fragment's wrapped context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Each call creates a new wrapper around the inflater's own context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking; volatile ensures other threads see the completed manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models Hilt does not create fall back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
