/*
 * Hilt base class for the rewards subscriptions fragment. On the first attach it wraps the host
 * context, then asks a lazily created FragmentComponentManager for the generated component and has
 * that component inject the concrete RewardsSubscriptionsFragment exactly once. Afterwards
 * getContext and onGetLayoutInflater hand out the wrapper instead of the plain host context, and
 * ViewModel creation goes through Hilt's fragment factory. The wrapper, the flag read with it and
 * the injected flag are state set during attach and read by the later calls.
 */
package hu.jalbenex.core.ui.rewards.subscriptions;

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

import hu.jalbenex.core.ui.rewards.BaseRewardsTabFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_RewardsSubscriptionsFragment<VB extends ViewBinding>
    extends BaseRewardsTabFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper around the base context; later attaches reuse it, and
   * onAttach(Activity) checks that it still belongs to the same activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
   * wrapper is built; getContext returns the wrapper after the base context is gone only when this
   * is true.
   */
  public boolean contextFixEnabled;

  // Created lazily in i().
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation in componentManager(); because the field is volatile, the
   * unlocked first check sees a fully built manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Whether this fragment has already been injected.
   */
  public boolean injected = false;

  /**
   * AndroidX's Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts the
   * fragment, so both overrides can run in one attach and the injected flag limits injection to
   * whichever runs first.
   */
  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Set before inject, so a later attach or the other onAttach overload never injects the same
      // instance a second time.
      injected = true;
      ((RewardsSubscriptionsFragment_GeneratedInjector) generatedComponent()).inject((RewardsSubscriptionsFragment) this);
    }
  }

  /**
   * Rejects reuse across activities: if the wrapper was built for activity A, attaching to
   * activity B fails this check with an IllegalStateException before anything is rebuilt.
   */
  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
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
      ((RewardsSubscriptionsFragment_GeneratedInjector) generatedComponent()).inject((RewardsSubscriptionsFragment) this);
    }
  }

  /**
   * Creates the context wrapper on first call and reads the getContext fix flag.
   */
  public final void initContextWrapper() {
    // The null check makes this idempotent: the wrapper and flag from the first attach are never
    // replaced, which is why onAttach(Activity) requires the same activity.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * With no base context and the flag false it returns null, as a detached fragment would;
   * otherwise it builds the wrapper if needed and returns it.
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
   * Hilt's fragment factory wraps the superclass default factory and uses it as the fallback.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Passes the view-binding factory, a function from the root View to VB, to the base class
   * unchanged.
   */
  public Hilt_RewardsSubscriptionsFragment(Function1<? super View, ? extends VB> fragmentVBFactory) {
    super(fragmentVBFactory);
  }

  /**
   * Double-checked creation: once the manager exists the unlocked check skips the lock, and the
   * locked recheck makes concurrent first callers share one FragmentComponentManager.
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
   * Clones the superclass inflater so that views inflated through it get a context wrapped for
   * this fragment instead of the plain host context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
