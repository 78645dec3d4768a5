/*
 * Hilt base class for a view-binding core fragment. On attach it builds the context wrapper once
 * and lazily creates a single component manager. It then casts the generated component to the
 * fragment's entry point, and the injected flag keeps that to the first of the two onAttach
 * overloads. getContext and onGetLayoutInflater hand out wrapped contexts, so inflation and
 * lookups resolve against the fragment component. The default ViewModel factory is routed through
 * Hilt.
 */
package hu.jalbenex.core.ui.pap.overview;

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

public abstract class Hilt_FuelingOverviewFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * bind maps an inflated root view to the binding type VB and is passed straight to
   * VBCoreFragment.
   */
  public Hilt_FuelingOverviewFragment(Function1<? super View, ? extends VB> bind) {
    super(bind);
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no inject method, so only the type casts are done.
      FuelingOverviewFragment_GeneratedInjector injector = (FuelingOverviewFragment_GeneratedInjector) generatedComponent();
      FuelingOverviewFragment fragment = (FuelingOverviewFragment) this;
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, it must belong to this same activity. A second attach to a
    // different activity fails checkState with IllegalStateException rather than reusing the old
    // wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no inject method, so only the type casts are done.
      FuelingOverviewFragment_GeneratedInjector injector = (FuelingOverviewFragment_GeneratedInjector) generatedComponent();
      FuelingOverviewFragment fragment = (FuelingOverviewFragment) this;
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      // Records whether Hilt's get-context fix flag reports disabled for this context. getContext
      // reads this value once the fragment has lost its base context.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, super.getContext() is null. In that case this returns null unless the stored
    // flag is true, and then it returns the cached or newly made wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the field is set, and the
    // second check inside the lock stops two threads from each creating a manager.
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper around its own context, so views inflated from it see the
    // fragment's component.
    LayoutInflater fragmentInjectionInflater = inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    return fragmentInjectionInflater;
  }
}
