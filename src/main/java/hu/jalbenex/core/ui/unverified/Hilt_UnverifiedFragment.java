/*
 * Connects UnverifiedFragment to Hilt's fragment component. On attach it builds a context wrapper
 * around the host context and resolves the component. Afterwards getContext and the layout
 * inflater hand out component-aware contexts. A lazily built component manager, kept under a lock,
 * is shared by generatedComponent and both onAttach overloads.
 */
package hu.jalbenex.core.ui.unverified;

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
 * Hilt base for UnverifiedFragment. It supplies the component-backed context, view-model factory
 * and layout inflater, and runs injection on attach.
 */
public abstract class Hilt_UnverifiedFragment<VS extends CoreViewState, VB extends ViewBinding>
    extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {

  /**
   * Null until the first initContextWrapper call; from then on getContext returns this wrapper
   * instead of the host context.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Holds FragmentGetContextFix's answer for the host context; when true, getContext returns the
   * wrapper even while the host context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager sees a manager that another thread
   * published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Set to true once injection has run in onAttach.
  public boolean injected = false;

  /**
   * The view-binding factory goes straight to VBCoreFragment; this class does not use it.
   */
  public Hilt_UnverifiedFragment(Function1<? super View, ? extends VB> function1) {
    super(function1);
  }

  /**
   * Creates the Hilt context wrapper around the host context, once.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      Context superContext = super.getContext();
        componentContext =
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
      // Read once, together with the wrapper; later getContext calls rely on this saved value.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Whichever onAttach overload runs first sets the flag, so the component is looked up only
    // once per instance.
    if (!injected) {
      injected = true;
      // The injector declares no members for this fragment; only the type casts remain.
      UnverifiedFragment_GeneratedInjector injector =
          (UnverifiedFragment_GeneratedInjector) generatedComponent();
      UnverifiedFragment fragment = (UnverifiedFragment) this;
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach has no wrapper yet and passes; a later attach must come from the activity the
    // existing wrapper was built for.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members for this fragment; only the type casts remain.
      UnverifiedFragment_GeneratedInjector injector =
          (UnverifiedFragment_GeneratedInjector) generatedComponent();
      UnverifiedFragment fragment = (UnverifiedFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // With no host context, getContext returns null unless the fix is disabled; in that case it
    // returns the wrapper kept from earlier.
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // from both creating one.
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
    // Views inflated for this fragment get a context that can reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
