/*
 * Hilt base class for the scratchcard fragment, with the same attach flow as its sibling fragments
 * but with no members to inject. On the first attach it wraps the host context, builds the
 * generated component through a lazily created FragmentComponentManager and casts it to the
 * injector type, so a bad component shows up at attach time. Here generatedComponent() performs
 * the lazy creation itself, and componentManager() reaches the manager through it. getContext and
 * onGetLayoutInflater return or use the wrapper, and ViewModel creation is routed through Hilt's
 * fragment factory.
 */
package hu.jalbenex.core.ui.scratchcard;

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

public abstract class Hilt_ScratchcardFragment<VS extends CoreViewState, VB extends ViewBinding>
    extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and never replaced; getContext returns it, and onAttach(Activity)
   * checks that it matches the activity being attached.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Copied from isFragmentGetContextFixDisabled when the wrapper is built; when it is true,
   * getContext keeps returning the wrapper after the base context becomes null.
   */
  public boolean contextFixEnabled;

  // Created lazily in generatedComponent().
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock for the one-time creation in generatedComponent(); the volatile field makes the unlocked
   * check read a fully built manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Whether this fragment has already been injected.
   */
  public boolean injected = false;

  /**
   * AndroidX can run both onAttach overloads during one attach, and the injected flag means only
   * the first one builds the component and performs the casts.
   */
  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Flipped before the casts, so even if a cast throws, a later attach does not retry.
      injected = true;
      ScratchcardFragment_GeneratedInjector injector = (ScratchcardFragment_GeneratedInjector) generatedComponent();
      ScratchcardFragment uncheckedFragment = (ScratchcardFragment) this;
      // The injector has no members here; only the casts and the null check remain.
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // Reattaching to a different activity than the one the wrapper was built for throws an
    // IllegalStateException here, before the wrapper could be reused.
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
      ScratchcardFragment_GeneratedInjector injector = (ScratchcardFragment_GeneratedInjector) generatedComponent();
      ScratchcardFragment uncheckedFragment = (ScratchcardFragment) this;
      // The injector has no members here; only the casts and the null check remain.
      injector.getClass();
    }
  }

  /**
   * Creates the context wrapper on first call and reads the getContext fix flag.
   */
  public final void initContextWrapper() {
    // Builds the wrapper only once; a second call, from either onAttach or getContext, leaves both
    // fields unchanged.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null only when the base context is null and the flag is false; in every other case it
   * makes sure the wrapper exists and returns it.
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
   * Delegates to Hilt's fragment factory and passes the superclass default factory along as its
   * fallback.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Forwards the function that builds VB from the root View to VBCoreFragment.
   */
  public Hilt_ScratchcardFragment(Function1<? super View, ? extends VB> fragmentVBFactory) {
    super(fragmentVBFactory);
  }

  /**
   * Unlike in the sibling fragments, the double-checked creation lives here: the first caller
   * builds the manager under the lock, and every later call skips both checks.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Views inflated through the returned inflater get a context that wraps the fragment, not the
   * raw host context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Calls generatedComponent() for its side effect of creating the manager, so this getter also
   * builds the component on first use.
   */
  public final FragmentComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }
}
