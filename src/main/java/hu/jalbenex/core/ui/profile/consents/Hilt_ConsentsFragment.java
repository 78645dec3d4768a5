/*
 * Connects a view-binding fragment to Hilt's fragment component. On the first attach it wraps the
 * host context in a FragmentContextWrapper and, once, looks up the component through a lazily
 * created FragmentComponentManager. From then on, getContext and the layout inflater hand out the
 * wrapper instead of the raw context. ViewModels come from Hilt's default factory, layered over
 * the superclass factory. Both onAttach overloads share the injected flag and contextWrapper, so
 * the first one to run does the work.
 */
package hu.jalbenex.core.ui.profile.consents;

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

public abstract class Hilt_ConsentsFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only while componentManager() creates the manager; it is final, so every thread
   * locks the same object.
   */
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set when the wrapper is built; if true, getContext keeps returning the wrapper even after the
   * host context becomes null.
   */
  public boolean contextFixApplied;

  /**
   * Makes the component lookup run at most once, even when both onAttach overloads fire.
   */
  public boolean injected = false;

  public Hilt_ConsentsFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  /**
   * Builds the wrapper only when none exists, so a later attach keeps the first wrapper;
   * onAttach(Activity) relies on this to detect a different host.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, contextFixApplied is still false, so a null host context gives null
    // rather than a wrapper built around null; after detach, the flag decides between null and the
    // old wrapper.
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
    // From here on, getContext returns the wrapper rather than the raw context.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected; the component is only looked up and null-checked.
      ConsentsFragment_GeneratedInjector injector = (ConsentsFragment_GeneratedInjector) generatedComponent();
      ConsentsFragment fragment = (ConsentsFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Runs before ensureContextWrapper, because afterwards a wrapper always exists; a wrapper left
    // from an earlier attach must belong to this same activity, or checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected; the component is only looked up and null-checked.
      ConsentsFragment_GeneratedInjector injector = (ConsentsFragment_GeneratedInjector) generatedComponent();
      ConsentsFragment fragment = (ConsentsFragment) this;
      injector.getClass();
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check stops two threads from each creating one.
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
    // Goes through componentManager(), so the manager is created on first use by whichever caller
    // comes first.
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt-aware ViewModel creation is tried first and the
    // fragment's own default stays available underneath.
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
