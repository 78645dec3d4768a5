/*
 * Joins a view-binding fragment to Hilt's fragment component. On attach it builds one
 * FragmentContextWrapper around the host context, and getContext() and onGetLayoutInflater hand
 * out that wrapper instead of the raw context, so views and lookups go through it.
 * componentManager() creates the component manager lazily under a lock. Attach casts the component
 * to MaintenanceFragment_GeneratedInjector once per instance, guarded by the injected flag. View
 * models come from Hilt's default factory, which wraps the superclass factory.
 */
package hu.jalbenex.core.ui.maintenance;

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

public abstract class Hilt_MaintenanceFragment<VS extends CoreViewState, VB extends ViewBinding>
    extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {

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

  public Hilt_MaintenanceFragment(Function1<? super View, ? extends VB> vbFactory) {
    super(vbFactory);
  }

  /**
   * Builds the wrapper at most once per instance; later calls keep the first wrapper and the flag
   * captured with it, even if the host context has changed.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach or after detach super.getContext() is null: with the flag false this returns
    // null, and with it true the wrapper from an earlier attach is returned.
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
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

    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // Runs first so that super.getContext() already returns the host when ensureContextWrapper
    // reads it.
    super.onAttach(context);
    ensureContextWrapper();
    // Keeps the check to one run per instance, whichever onAttach overload reaches it first.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts and the null check verify the component and the fragment type.
      MaintenanceFragment_GeneratedInjector injector =
          (MaintenanceFragment_GeneratedInjector) generatedComponent();
      MaintenanceFragment fragment = (MaintenanceFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the wrapper from an earlier attach belongs to a different
    // activity, as when a retained fragment is reattached.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts and the null check verify the component and the fragment type.
      MaintenanceFragment_GeneratedInjector injector =
          (MaintenanceFragment_GeneratedInjector) generatedComponent();
      MaintenanceFragment fragment = (MaintenanceFragment) this;
      injector.getClass();
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the volatile field is set, the unlocked read skips the lock,
    // and the second check inside stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback it wraps rather than replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
