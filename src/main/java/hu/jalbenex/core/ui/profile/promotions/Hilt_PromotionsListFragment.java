/*
 * Abstract base for a view-binding fragment that connects it to Hilt's fragment component: it
 * wraps the fragment's context, owns a lazily built FragmentComponentManager, and sends ViewModel
 * creation and layout inflation through Hilt. On attach, ensureContextWrapper builds the wrapper,
 * and the first attach then fetches the component and checks its type. getContext,
 * onGetLayoutInflater and generatedComponent all rely on state set up there. The componentManager
 * field may be read from several threads and is guarded by componentManagerLock.
 */
package hu.jalbenex.core.ui.profile.promotions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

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

public abstract class Hilt_PromotionsListFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created at most once by ensureContextWrapper and kept for the fragment's lifetime; getContext
   * hands this out instead of the host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the first context seen; when
   * true, getContext keeps returning the wrapper even after the host context becomes null.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Set on the first attach so that injection runs only once.
  public boolean injected = false;

  public Hilt_PromotionsListFragment(
      Function1<? super android.view.View, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject; only the type checks remain.
      PromotionsListFragment_GeneratedInjector injector = (PromotionsListFragment_GeneratedInjector) generatedComponent();
      PromotionsListFragment fragment = (PromotionsListFragment) this;
    }
  }


  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper from an earlier attach belongs to a different
    // activity, as with a retained fragment reattached to a recreated activity; a first attach,
    // with no wrapper yet, always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject; only the type checks remain.
      PromotionsListFragment_GeneratedInjector injector = (PromotionsListFragment_GeneratedInjector) generatedComponent();
      PromotionsListFragment fragment = (PromotionsListFragment) this;
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach both conditions hold by default, so callers get null instead of a wrapper
    // around a null context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the first caller that finds null builds the manager under
   * componentManagerLock, and later calls skip the lock entirely.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment-bound wrapper makes every view inflated through it
    // receive that wrapper as its context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
