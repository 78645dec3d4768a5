/*
 * Hilt base for the summary fragment, layered over VBCoreFragment with a view-state type and a
 * binding type. It lazily creates one FragmentComponentManager, wraps the host Context for Hilt
 * lookups, and resolves the fragment component on first attach. SummaryFragment_GeneratedInjector
 * declares no inject method, so attach only casts the component to it. The inflater and the
 * default ViewModel factory use the same wrapper and component, so views and ViewModels see this
 * fragment's graph.
 */
package hu.jalbenex.core.ui.pap.summary;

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

public abstract class Hilt_SummaryFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
   /**
    * Built lazily by initContextWrapper and kept for the life of the instance; it stays null
    * before the first attach or getContext.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Result of isFragmentGetContextFixDisabled, captured with the wrapper and consulted by
    * getContext after detach.
    */
   public boolean contextFixApplied;
   /**
    * Volatile so the double-checked creation in componentManager() publishes a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_SummaryFragment(Function1<? super View, ? extends VB> viewBindingFactory) {
      super(viewBindingFactory);
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The first check avoids locking once the manager exists; the second, under the lock, keeps
      // racing threads from building two managers.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // Every component lookup goes through componentManager(), so it is created on first use
      // whichever method runs first.
      return componentManager().generatedComponent();
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // With no framework context (detached) and the flag unset, this returns null instead of a
      // stale wrapper.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // Guards against doing the work twice when both onAttach overloads fire for one attach.
      if (!this.injected) {
         this.injected = true;
         // Nothing to inject; the component is still resolved as this fragment's entry point.
         SummaryFragment_GeneratedInjector injector = (SummaryFragment_GeneratedInjector)this.generatedComponent();
      }

   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means first attach. Otherwise the activity found through the wrapper must
      // be this activity, so a fragment kept across an activity recreation is rejected.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Fails with IllegalStateException before the wrapper or component is touched again.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing to inject; the component is still resolved as this fragment's entry point.
         SummaryFragment_GeneratedInjector injector = (SummaryFragment_GeneratedInjector)this.generatedComponent();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries the Hilt wrapper so views inflated by this fragment can
      // resolve its component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory: ViewModels Hilt knows are built from the component, and the
      // rest use the default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
