/*
 * Base fragment that connects NewPasswordFragment to Hilt's fragment component on top of
 * VBCoreFragment. Attaching wraps the host context in a FragmentContextWrapper, lazily creates the
 * FragmentComponentManager and resolves the component a single time. getContext,
 * onGetLayoutInflater and the default view-model factory all pass through that wrapper or
 * component, which is how views and view models reach Hilt's bindings. Because the wrapper and the
 * injected flag persist across attaches, attaching again neither rebuilds the wrapper nor resolves
 * the component a second time.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword;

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

public abstract class Hilt_NewPasswordFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and reused after that; onAttach(Activity) compares its
   * activity with each new host.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stores the context-fix flag check; when false, getContext yields null once the underlying
   * fragment context is null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile, so the first check in componentManager, made outside the lock, never sees a partly
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true before the component is resolved, so any later onAttach call skips resolution.
   */
  public boolean injected = false;

  public Hilt_NewPasswordFragment(Function1<? super View, ? extends VB> viewBindingFactory) {
    super(viewBindingFactory);
  }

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
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so injecting only resolves the component.
      NewPasswordFragment_GeneratedInjector injector = (NewPasswordFragment_GeneratedInjector) generatedComponent();
      NewPasswordFragment fragment = (NewPasswordFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Throws when the fragment is attached to an activity other than the one its current wrapper
    // was built from.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      NewPasswordFragment_GeneratedInjector injector = (NewPasswordFragment_GeneratedInjector) generatedComponent();
      NewPasswordFragment fragment = (NewPasswordFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt's fragment factory create view models, passing the superclass factory in as its
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking guarantees a single manager per fragment even when first calls race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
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
    // Clones the inflater around a Hilt-wrapped context, so that views inflated for this fragment
    // can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
