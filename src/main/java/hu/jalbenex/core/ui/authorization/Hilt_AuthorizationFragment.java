/*
 * Base for the authorization fragment that ties it into Hilt. On attach it builds a context
 * wrapper, and on the first attach it creates the fragment's Hilt component. getContext, the
 * default view model factory and the layout inflater are then all routed through that wrapper or
 * component. The component manager is made lazily under a lock and kept for the instance's life.
 * The injected flag makes the component work happen once, in whichever onAttach overload reaches
 * it first.
 */
package hu.jalbenex.core.ui.authorization;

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

public abstract class Hilt_AuthorizationFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager() call and reused after that, so read it through that
   * method.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock for the double-checked creation in componentManager(); componentManager is volatile so the unlocked read
   * sees a fully built manager.
   */
  public final Object componentLock = new Object();

  /**
   * Built once by initContextWrapper around the host context and handed out by getContext; it is
   * null before the first attach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Taken from Hilt's FragmentGetContextFix flag; when true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  public boolean needsContextFix;

  /**
   * Stays true after detach, so a reattached instance never repeats the component lookup.
   */
  public boolean injected = false;

  /**
   * Passes the View-to-binding factory straight through to VBCoreFragment.
   */
  public Hilt_AuthorizationFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  public final void initContextWrapper() {
    // Builds the wrapper only once; later calls keep it even if the host context changes, which
    // onAttach(Activity) checks for.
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
    // From here on, getContext returns the wrapper instead of the raw host context.
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members to inject for this fragment.
      AuthorizationFragment_GeneratedInjector aCoreAuthFragmentInjectorGenerated = (AuthorizationFragment_GeneratedInjector) generatedComponent();
      // This cast throws ClassCastException unless the instance is an AuthorizationFragment or a
      // subclass of it.
      AuthorizationFragment self = (AuthorizationFragment) this;
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper runs, so it is null only on the first attach of this
    // instance.
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on first attach, when no wrapper exists yet; afterwards
    // FragmentComponentManager.findActivity(contextWrapper) must be this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members to inject for this fragment.
      AuthorizationFragment_GeneratedInjector aCoreAuthFragmentInjectorGenerated = (AuthorizationFragment_GeneratedInjector) generatedComponent();
      AuthorizationFragment self = (AuthorizationFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach the super context is null; with needsContextFix false this returns
    // null, and with it true it returns the wrapper built at attach.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's DefaultViewModelFactories wraps the platform default factory, which stays the
    // fallback for view models Hilt does not provide.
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
    // Every call after the first returns the same manager, so generatedComponent() always asks one
    // manager for this fragment.
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // The manager builds the component on first use; onAttach calls this partly for that side
    // effect.
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapper tied to this fragment, so views inflated through it can
    // reach the fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
