/*
 * Base class that connects the quit bottom sheet to Hilt, on top of
 * VBCoreBottomSheetDialogFragment. On attach it wraps the host context and builds the fragment
 * component once, guarded by the injected flag. The component manager is created lazily under a
 * lock and supplies the component through generatedComponent(). The overrides of getContext() and
 * onGetLayoutInflater() return wrapped contexts, and the default view model factory is routed
 * through Hilt.
 */
package hu.jalbenex.core.ui.agency.quit;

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

/**
 * Hilt base class of {@link QuitAgencyGameFragment}; builds the fragment component when the
 * fragment is attached and wraps its context.
 */
public abstract class Hilt_QuitAgencyGameFragment<VB extends ViewBinding> extends VBCoreBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first call to initContextWrapper() and kept, so later calls reuse the same
   * wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read by getContext(): when true, a null host context does not force a null result.
   */
  public boolean contextFixed;

  /**
   * Volatile so that threads reading it without the lock see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component is fetched, so a second attach through either overload skips the
   * lookup.
   */
  public boolean injected = false;

  public Hilt_QuitAgencyGameFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The host context must be attached first, since initContextWrapper() reads it through
    // super.getContext().
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector has no members to inject; fetching it still builds the component.
      ((QuitAgencyGameFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a repeat attach to a different activity than the one the existing wrapper came from.
    Preconditions.checkState(
            contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((QuitAgencyGameFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  // Wraps the host context once, so that getContext() hands out the fragment's wrapper.
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without the flag, a fragment whose host context is gone reports no context, just as a plain
    // fragment does.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  // Wraps the default factory with Hilt's view model factories.
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked again inside the lock, so only the first thread to arrive creates the manager.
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
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Hand out an inflater whose context is the fragment's context wrapper.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
