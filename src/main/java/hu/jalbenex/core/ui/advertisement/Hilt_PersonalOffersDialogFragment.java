/*
 * Base class for PersonalOffersDialogFragment that gives the bottom sheet a Hilt
 * FragmentComponentManager, a wrapped Context and a Hilt-aware ViewModel factory. Whichever
 * onAttach overload runs first builds the context wrapper and injects through
 * PersonalOffersDialogFragment_GeneratedInjector; the injected flag stops later attaches from
 * injecting again. getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package hu.jalbenex.core.ui.advertisement;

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

import hu.jalbenex.core.ui.common.viewbinding.VBCoreBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_PersonalOffersDialogFragment<VB extends ViewBinding> extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from the base context when the wrapper is first built; until then it stays false, so
   * getContext returns null whenever no base context exists.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built once and never cleared, so the wrapper stays bound to the first host;
      // onAttach(Activity) relies on this to detect reattachment to another activity.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the fix enabled, a detached fragment reports null; only when the flag is set can a
    // cached wrapper be returned after detachment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails if an existing wrapper belongs to a different activity than the one now attaching; the
    // first attach passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PersonalOffersDialogFragment_GeneratedInjector) generatedComponent()).injectPersonalOffersDialogFragment(((PersonalOffersDialogFragment) this));
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PersonalOffersDialogFragment_GeneratedInjector) generatedComponent()).injectPersonalOffersDialogFragment(((PersonalOffersDialogFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone get a context wrapped around this fragment rather
    // than the bare inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along so DefaultViewModelFactories can fall back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  public Hilt_PersonalOffersDialogFragment(Function1<? super View,? extends VB> bindingInflater) {
    super(bindingInflater);
  }
}
