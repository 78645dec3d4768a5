/*
 * Lazily builds the fragment's Hilt component, hands out a context wrapper tied to it in place of
 * the plain context, and injects the fragment on its first attach. Both attach callbacks go
 * through initContextWrapper and then a one-time inject via generatedComponent. The inflater and
 * view-model factory are wrapped too, so inflated views and view models reach Hilt.
 */
package hu.jalbenex.core.ui.contactgetintouch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


/**
 * Base class that wires the fragment into Hilt's fragment component.
 */
public abstract class Hilt_ContactGetInTouchFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Built on first need from the host context and never reset afterwards; null until then.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Set from isFragmentGetContextFixDisabled when the wrapper is made; while false, a detached
    * getContext returns null instead of the wrapper.
    */
   public boolean contextFixApplied;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Keeps injection to one run, since both onAttach overloads may fire for a single attach.
    */
   public boolean injected = false;

   public Hilt_ContactGetInTouchFragment() {
      super();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking on the volatile field: only the first caller to find it null builds
      // the manager under componentLock, and later calls skip the lock.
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
      return this.componentManager().generatedComponent();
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
      // Example: before the first attach super.getContext() is null and the flag is still false,
      // so null comes back.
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
      // Super runs first so the host context exists when the wrapper is built from it.
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ContactGetInTouchFragment_GeneratedInjector)this.generatedComponent()).inject((ContactGetInTouchFragment)this);
      }

   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to this same activity; reattaching to
      // another one fails the state check below.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ContactGetInTouchFragment_GeneratedInjector)this.generatedComponent()).inject((ContactGetInTouchFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a context wrapped for this fragment, so views inflated through
      // it can reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
