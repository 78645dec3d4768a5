/*
 * Both onAttach overloads build the context wrapper. On the first attach only, they inject the
 * fragment through the component that componentManager creates lazily and then keeps. getContext
 * and onGetLayoutInflater then hand out that wrapper, so lookups and inflated views reach the
 * fragment component rather than the bare activity. The injected flag and the wrapper outlive a
 * single attach, so a repeated attach reuses them, and the Activity overload also checks that it
 * is the same activity.
 */
package hu.jalbenex.core.ui.dashboard;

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
 * Base for DashboardFragment that owns the fragment component, wraps the context and injects the
 * fragment once.
 */
public abstract class Hilt_DashboardFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock for the double-checked creation in componentManager(); componentManager is volatile so the unlocked read
   * sees a fully built manager.
   */
  public final Object componentLock = new Object();

  /**
   * Built once by initContextWrapper and then kept; null until the first attach or getContext
   * call.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * When true, getContext still answers the wrapper after the fragment's own context is gone.
   */
  public boolean needsContextFix;

  /**
   * Set before injecting, so when both onAttach overloads run on one attach the fragment is
   * injected only once.
   */
  public boolean injected = false;

  public Hilt_DashboardFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  /**
   * Does nothing once a wrapper exists; the fix flag is read from the base context at the same
   * moment the wrapper is made.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context _super = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(_super, this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The cast throws ClassCastException unless this object is a DashboardFragment.
    if (!injected) {
      injected = true;
      ((DashboardFragment_GeneratedInjector) generatedComponent()).injectDashboardFragment((DashboardFragment)this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper runs, so the check below sees only a wrapper left by an
    // earlier attach.
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on first attach, when no wrapper exists; afterwards
    // FragmentComponentManager.findActivity(contextWrapper) must equal this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DashboardFragment_GeneratedInjector) generatedComponent()).injectDashboardFragment((DashboardFragment)this);
    }
  }

  @Override
  public final Context getContext() {
    // Detached: with the fix flag off this answers null, as a plain fragment would; with it on,
    // the wrapper is answered.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models with injected constructors, such as
    // DashboardViewModel, are built from the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Views inflated for this fragment get a context wrapper tied to this fragment, not only to
    // the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
