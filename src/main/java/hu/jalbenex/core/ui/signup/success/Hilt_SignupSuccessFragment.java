/*
 * Hilt base class for the signup success fragment. On the first attach it wraps the host context,
 * gets the generated component through a lazily created FragmentComponentManager and uses it to
 * inject the concrete SignupSuccessFragment once. Afterwards getContext and onGetLayoutInflater
 * supply the wrapper rather than the plain host context, and the default ViewModel factory goes
 * through Hilt. The context wrapper, its companion flag and the injected flag form the shared
 * state that attach sets up for these later calls.
 */
package hu.jalbenex.core.ui.signup.success;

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

public abstract class Hilt_SignupSuccessFragment<VS extends CoreViewState, VB extends ViewBinding>
    extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created by the first initContextWrapper call and reused afterwards; onAttach(Activity)
   * requires that any existing wrapper belongs to the activity being attached.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds what isFragmentGetContextFixDisabled returned when the wrapper was built; when it is
   * true, getContext returns the wrapper instead of null after the base context is gone.
   */
  public boolean contextFixEnabled;

  // Created lazily in i().
  public volatile FragmentComponentManager componentManager;

  /**
   * Used only for the first creation in componentManager(); the volatile field lets later callers
   * skip the lock safely.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Whether this fragment has already been injected.
   */
  public boolean injected = false;

  /**
   * Both onAttach overloads may run during one attach, because AndroidX's onAttach(Context) calls
   * onAttach(Activity); the injected flag makes sure injection happens in only one of them.
   */
  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Marked before inject, so a repeated attach does not inject fields into this instance
      // again.
      injected = true;
      ((SignupSuccessFragment_GeneratedInjector) generatedComponent()).inject((SignupSuccessFragment) this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // With a wrapper from activity A and a new attach to activity B, this check throws an
    // IllegalStateException carrying the message below.
    super.onAttach(activity);
    // An existing context wrapper must belong to the same activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SignupSuccessFragment_GeneratedInjector) generatedComponent()).inject((SignupSuccessFragment) this);
    }
  }

  /**
   * Creates the context wrapper on first call and reads the getContext fix flag.
   */
  public final void initContextWrapper() {
    // Runs its body only once per instance; the wrapper and flag set on the first attach remain
    // for the fragment's lifetime.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null only when both the base context is missing and the flag is false; otherwise it
   * lazily builds and returns the wrapper.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Routes ViewModel creation through Hilt's fragment factory, which receives the superclass
   * default factory as its fallback.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Hands the view-binding factory, which maps the root View to VB, to VBCoreFragment.
   */
  public Hilt_SignupSuccessFragment(Function1<? super View, ? extends VB> fragmentVBFactory) {
    super(fragmentVBFactory);
  }

  /**
   * The unlocked check avoids locking once the manager exists, and the locked recheck keeps two
   * first callers from creating two managers.
   */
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

  /**
   * Clones the inherited inflater into a context wrapped for this fragment, so that inflated views
   * see that wrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
