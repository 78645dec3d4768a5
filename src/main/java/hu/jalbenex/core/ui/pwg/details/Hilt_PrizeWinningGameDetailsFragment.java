/*
 * Serves as the Hilt base for the prize-winning-game details fragment, on top of the view-binding
 * fragment. On attach it wraps the host context once and looks up the fragment component through a
 * lazily built component manager. getContext, the layout inflater and the default ViewModel
 * factory all go through that wrapper or component, so ensureContext has to run before the wrapper
 * is read. Every override is final, so subclasses cannot bypass this setup.
 */
package hu.jalbenex.core.ui.pwg.details;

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

import hu.jalbenex.core.ui.common.viewbinding.VBFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_PrizeWinningGameDetailsFragment<VB extends ViewBinding> extends VBFragment<VB> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds what isFragmentGetContextFixDisabled returned when the wrapper was made; while true,
   * getContext keeps handing out the wrapper even after the base context becomes null.
   */
  public boolean contextFixed;

  /**
   * Turns true on the first attach. In androidx, onAttach(Context) also calls onAttach(Activity)
   * when there is a host activity, so this flag keeps the component lookup to a single run.
   */
  public boolean injected;

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public Hilt_PrizeWinningGameDetailsFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
    injected = false;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      PrizeWinningGameDetailsFragment_GeneratedInjector injector = (PrizeWinningGameDetailsFragment_GeneratedInjector) generatedComponent();
      PrizeWinningGameDetailsFragment fragment = (PrizeWinningGameDetailsFragment) this;
      // The injector has no members to inject; only its presence is checked.
      injector.getClass();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, so an instance reattached to a
    // new activity cannot keep the old context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      PrizeWinningGameDetailsFragment_GeneratedInjector injector = (PrizeWinningGameDetailsFragment_GeneratedInjector) generatedComponent();
      PrizeWinningGameDetailsFragment fragment = (PrizeWinningGameDetailsFragment) this;
      // The injector has no members to inject; only its presence is checked.
      injector.getClass();
    }
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      // Reads super.getContext(), because this class's own getContext would call back into
      // ensureContext before the wrapper exists.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With contextFixed false, a detached fragment returns null like a plain fragment does;
    // otherwise the cached wrapper is returned, and it is built first if needed.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the manager exists, the unlocked read skips the lock, and the
    // second check stops two threads from both creating one.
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

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapper bound to this fragment, so views inflated through
    // it can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
