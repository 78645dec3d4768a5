/*
 * Sits between VBCoreFragment and DaldeLixFragment, carrying the view state type VS and binding
 * type VB through unchanged. Both attach callbacks share one path: check that the host activity
 * has not changed, build the context wrapper, then cast this to DaldeLixFragment and inject it
 * through DaldeLixFragment_GeneratedInjector. The component behind the injection comes from
 * componentManager(), and the same wrapper later serves getContext and the inflater.
 */
package hu.jalbenex.core.ui.dashboard.daldelix;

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

/**
 * Base for DaldeLixFragment. It supplies a wrapped context, builds its component lazily and injects
 * at most once. All overrides are final.
 */
public abstract class Hilt_DaldeLixFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Result of the Hilt flag read when the wrapper is created; false makes getContext return null
    * whenever the framework context is null.
    */
   public boolean contextFixed;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means this is the first attach, which always passes; otherwise the
      // wrapper's activity must be the one now attaching.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Guards against injecting twice when both onAttach overloads run for one attach.
      if (!this.injected) {
         this.injected = true;
         ((DaldeLixFragment_GeneratedInjector)this.generatedComponent()).inject((DaldeLixFragment)this);
      }
   }

   /**
    * bindingInflater goes straight to VBCoreFragment.
    */
   public Hilt_DaldeLixFragment(Function1<? super View, ? extends VB> bindingInflater) {
      super(bindingInflater);
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // While detached, super.getContext() is null, and this returns null rather than the stale
      // wrapper unless contextFixed is true.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the framework's default one, and the result serves this fragment's
      // view models.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((DaldeLixFragment_GeneratedInjector)this.generatedComponent()).inject((DaldeLixFragment)this);
      }
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // Rechecks under the lock so concurrent first calls still produce a single
         // FragmentComponentManager.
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
      return this.componentManager().generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a wrapper tied to this fragment, so views inflated through it can
      // reach its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
