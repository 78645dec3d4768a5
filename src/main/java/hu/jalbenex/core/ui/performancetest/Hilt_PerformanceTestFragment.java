/*
 * Abstract base for a view-binding fragment that connects Hilt's fragment component to the Android
 * lifecycle. On attach it wraps the host context once and checks that any later attach comes from
 * the same activity. It then runs the one injection step through a component taken from a lazily
 * built FragmentComponentManager. getContext and onGetLayoutInflater hand out the wrapper rather
 * than the raw host context, so lookups from the fragment and its views reach its component.
 * contextWrapper, contextFixed and injected are shared state set during attach and read by the
 * other methods.
 */
package hu.jalbenex.core.ui.performancetest;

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

public abstract class Hilt_PerformanceTestFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Copy of the get-context-fix flag, taken when the wrapper is made; getContext reads it to
    * decide whether to return null once the host context is gone.
    */
   public boolean contextFixed;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set on the first attach, so the injection step runs once even when both onAttach overloads
    * fire for the same attach.
    */
   public boolean injected = false;

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // The wrapper is kept across attaches, so a second attach from another activity would leave
      // it bound to the old one; checkState then throws IllegalStateException.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         PerformanceTestFragment_GeneratedInjector injector = (PerformanceTestFragment_GeneratedInjector)this.generatedComponent();
         PerformanceTestFragment fragment = (PerformanceTestFragment)this;
         // the injector declares no members, so only its presence is checked
         injector.getClass();
      }
   }

   public Hilt_PerformanceTestFragment(Function1<? super View, ? extends VB> bindingInflater) {
      super(bindingInflater);
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         // Created only while the field is null; nothing here clears it, so later attaches reuse
         // this wrapper.
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Example: after detach the host context is null; with contextFixed false this returns null,
      // and with it true the earlier wrapper is returned.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed in as the delegate that Hilt's fragment factory builds
      // on.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         PerformanceTestFragment_GeneratedInjector injector = (PerformanceTestFragment_GeneratedInjector)this.generatedComponent();
         PerformanceTestFragment fragment = (PerformanceTestFragment)this;
         // the injector declares no members, so only its presence is checked
         injector.getClass();
      }
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // The volatile read lets the fast path skip the lock, and the second check inside it
         // stops two threads from each building a manager.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a context bound to this fragment, so views inflated through it
      // can resolve the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
