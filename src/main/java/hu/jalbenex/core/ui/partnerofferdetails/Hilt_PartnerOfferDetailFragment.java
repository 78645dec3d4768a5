/*
 * Hilt base for the partner-offer detail fragment, built on VBCoreFragment with view-state and
 * binding types. It lazily builds a FragmentComponentManager, wraps the host Context so Hilt
 * lookups reach the fragment component, and resolves that component on first attach.
 * PartnerOfferDetailFragment_GeneratedInjector declares no inject method, so attach only casts to
 * it. The layout inflater and the default ViewModel factory use the same wrapper and component, so
 * views and ViewModels share this fragment's graph.
 */
package hu.jalbenex.core.ui.partnerofferdetails;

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

public abstract class Hilt_PartnerOfferDetailFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
   /**
    * Null until the first attach or getContext; after that one wrapper is reused.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Captured from isFragmentGetContextFixDisabled with the wrapper; getContext consults it once
    * the framework context is null.
    */
   public boolean contextFixApplied;
   /**
    * Volatile so the double-checked creation below hands other threads a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_PartnerOfferDetailFragment(Function1<? super View, ? extends VB> viewBindingFactory) {
      super(viewBindingFactory);
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked check is the fast path, and the locked re-check
      // ensures only one manager is ever stored.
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

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // A detached fragment has no framework context, so unless the flag is set this returns null
      // rather than the cached wrapper.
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
      // The framework can call both onAttach overloads for one attach, and this flag makes the
      // second call a no-op.
      if (!this.injected) {
         this.injected = true;
         // Nothing to inject; the component is still resolved as this fragment's entry point.
         PartnerOfferDetailFragment_GeneratedInjector injector = (PartnerOfferDetailFragment_GeneratedInjector)this.generatedComponent();
      }

   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means first attach; otherwise the wrapper's activity must be this one, so
      // reattaching after an activity recreation trips the check.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Throws IllegalStateException on mismatch, before the wrapper is reused.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing to inject; the component is still resolved as this fragment's entry point.
         PartnerOfferDetailFragment_GeneratedInjector injector = (PartnerOfferDetailFragment_GeneratedInjector)this.generatedComponent();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a Hilt wrapper so inflated views can reach this fragment's
      // component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModels Hilt knows come from the component; the rest fall back to the default factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the manager is created on first use whichever caller
        // comes first.
        return componentManager().generatedComponent();
    }
}
