/*
 * Abstract base for a view-binding fragment that connects it to Hilt; the casts in onAttach
 * require the concrete subclass to be CheckLocationFragment. On attach it wraps the host context
 * in a FragmentContextWrapper and builds a FragmentComponentManager the first time one is needed.
 * On the first attach only, it fetches the fragment component as the entry-point type. getContext
 * and onGetLayoutInflater return the wrapper rather than the raw host context. ViewModel lookups
 * go through Hilt's default factories.
 */
package hu.jalbenex.core.ui.pap.checklocation;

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

public abstract class Hilt_CheckLocationFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until ensureContextWrapper first runs; after that it is never replaced, even across a
   * later detach and re-attach to the same activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before the component lookup in either onAttach overload, so only the first attach reaches
   * it, even if that lookup throws.
   */
  public boolean injected;

  /**
   * Volatile so the unlocked read in componentManager() sees a fully built manager once another
   * thread has published it.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only by componentManager() to serialise creation of the manager.
   */
  public final Object componentLock = new Object();

  /**
   * bindingFactory turns the fragment's root View into its ViewBinding and goes straight to
   * VBCoreFragment; no Hilt state is touched here.
   */
  public Hilt_CheckLocationFragment(Function1<? super View, ? extends VB> bindingFactory) {
    super(bindingFactory);
    injected = false;
  }

  /**
   * Runs its body at most once per fragment instance. It builds the wrapper from the current
   * super.getContext() and records, from that same context, the FragmentGetContextFix flag that
   * getContext consults.
   */
  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: before any attach, super.getContext() is null and contextFixApplied is still false,
    // so this returns null. After detach, it returns the old wrapper only if the recorded flag is
    // true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Defaults to false; it holds the flag read from the host context the first time the wrapper was
   * built.
   */
  public boolean contextFixApplied;

  @CallSuper
  @Override
  public final void onAttach(@androidx.annotation.NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The entry-point cast fails with ClassCastException if the component does not implement
    // CheckLocationFragment_GeneratedInjector, and the fragment cast fails if this is not a
    // CheckLocationFragment.
    if (!injected) {
      injected = true;
      // The entry point declares no injection method.
      CheckLocationFragment_GeneratedInjector injector = (CheckLocationFragment_GeneratedInjector) generatedComponent();
      CheckLocationFragment fragment = (CheckLocationFragment) this;
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@androidx.annotation.NonNull Activity activity) {
    super.onAttach(activity);
    // True when no wrapper exists yet, or when the wrapper's activity is this same activity. A
    // repeat attach to the same activity passes; one to a different activity fails.
    boolean _equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    // Throws with this message before the wrapper or the component is touched, so a mismatched
    // attach leaves the old state as it was.
    Preconditions.checkState(_equals, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no injection method.
      CheckLocationFragment_GeneratedInjector injector = (CheckLocationFragment_GeneratedInjector) generatedComponent();
      CheckLocationFragment fragment = (CheckLocationFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the fragment and super's default factory to Hilt's DefaultViewModelFactories, which
    // supplies the factory used for default ViewModel lookups.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer read skips the lock once a manager exists, and the inner
    // read stops two threads that both saw null from each creating one.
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
    // Going through componentManager() means the first caller, normally onAttach, triggers
    // creation of the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the parent inflater onto a context wrapper built from it, so views inflated for this
    // fragment get a context bound to the fragment instead of the bare host.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
