/*
 * Connects a view-binding fragment to Hilt's fragment component. On the first attach it wraps the
 * host context in a FragmentContextWrapper and, a single time, looks up the component through a
 * lazily built FragmentComponentManager. After that, getContext and the layout inflater return the
 * wrapper instead of the raw host context. ViewModel creation uses Hilt's default factory over the
 * superclass factory. Both onAttach overloads share the injected flag and contextWrapper, so
 * whichever runs first does the setup and the other skips it.
 */
package hu.jalbenex.core.ui.profile.deactivation;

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

public abstract class Hilt_ProfileDeactivationFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() hands other threads a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only while componentManager() creates the manager; because it is final, every
   * thread synchronizes on the same object.
   */
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Recorded when the wrapper is built; when true, getContext keeps returning the wrapper even
   * after the host context becomes null.
   */
  public boolean contextFixApplied;

  /**
   * Makes the component lookup happen at most once, even if both onAttach overloads are called.
   */
  public boolean injected = false;

  public Hilt_ProfileDeactivationFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  /**
   * Creates the wrapper only when none exists, so a later attach keeps the first wrapper; the
   * activity check in onAttach(Activity) depends on this.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, contextFixApplied is still false, so a null host context returns
    // null instead of wrapping null; after detach, the flag chooses between null and the earlier
    // wrapper.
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
    // From this point on, getContext returns the wrapper instead of the raw context.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected; the component is only looked up and null-checked.
      ProfileDeactivationFragment_GeneratedInjector injector = (ProfileDeactivationFragment_GeneratedInjector) generatedComponent();
      ProfileDeactivationFragment fragment = (ProfileDeactivationFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Checked before ensureContextWrapper, since afterwards a wrapper always exists; a wrapper
    // kept from a previous attach must wrap this same activity, or checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected; the component is only looked up and null-checked.
      ProfileDeactivationFragment_GeneratedInjector injector = (ProfileDeactivationFragment_GeneratedInjector) generatedComponent();
      ProfileDeactivationFragment fragment = (ProfileDeactivationFragment) this;
      injector.getClass();
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read avoids the lock once the manager exists, and the
    // inner check keeps two racing threads from each building one.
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
    // Delegates through componentManager(), so the manager is built on first use by whichever
    // caller arrives first.
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt-aware ViewModel creation is tried first, with the
    // fragment's own default factory still underneath.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt wrapper context, so views inflated for this fragment see
    // that wrapper rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
