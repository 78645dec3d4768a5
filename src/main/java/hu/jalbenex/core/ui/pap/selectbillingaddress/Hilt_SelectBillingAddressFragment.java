/*
 * Connects SelectBillingAddressFragment, a view-binding fragment with a view state, to Hilt. The
 * first attach builds a context wrapper around the host, then fetches the fragment component
 * through a lazily created FragmentComponentManager. It casts that component to the entry point,
 * which declares no methods, so no fields are set. getContext and the layout inflater expose the
 * wrapped context, and ViewModel creation goes through Hilt's fragment factory. The contextWrapper
 * and injected fields carry state between the two onAttach overloads and the later getters.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress;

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

public abstract class Hilt_SelectBillingAddressFragment<VS extends CoreViewState, VB extends ViewBinding>
    extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call that finds a base context. After that it is
   * never replaced.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * True when the context fix is disabled for the base context. A true value makes getContext
   * return the wrapper even when the base context is null.
   */
  public boolean contextFixApplied;

  /**
   * Written once under componentLock, and volatile so an unlocked reader sees either null or the
   * finished manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards the component lookup so it runs once per fragment instance, whichever onAttach overload
   * comes first.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // On the first pass generatedComponent() builds the component through componentManager. The
    // casts throw ClassCastException if the component does not implement the entry point or this
    // object is not a SelectBillingAddressFragment.
    if (!injected) {
      injected = true;
      // The entry point declares no injection method; only the types are checked here.
      SelectBillingAddressFragment_GeneratedInjector injector = (SelectBillingAddressFragment_GeneratedInjector) generatedComponent();
      SelectBillingAddressFragment fragment = (SelectBillingAddressFragment) this;
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // Fails when an existing wrapper traces back to a different activity than the one now
    // attaching. A first attach, with the wrapper still null, always passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no injection method; only the types are checked here.
      SelectBillingAddressFragment_GeneratedInjector injector = (SelectBillingAddressFragment_GeneratedInjector) generatedComponent();
      SelectBillingAddressFragment fragment = (SelectBillingAddressFragment) this;
    }
  }

  public Hilt_SelectBillingAddressFragment(Function1<? super View, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The flag is computed together with the wrapper, so both stay fixed from the first context on.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // For example, after detach with the flag false, super.getContext() is null and null comes
    // back. With the flag true, the old wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
       ) {
    // Lets Hilt supply the ViewModel factory, passing the superclass default factory as the
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(/*fragment=*/ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking keeps later calls lock-free and lets only one thread construct the
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/*fragment=*/ this);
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
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the base inflater with a fragment-scoped context wrapper, so layouts inflated for
    // this fragment carry that context.
    return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
