/*
 * Hilt base for the challenges rewards tab fragment. It wraps the host context in a fragment
 * context wrapper and lazily creates one FragmentComponentManager. On first attach it casts that
 * manager's component to the injector interface to inject the concrete RewardsChallengesFragment.
 * getContext, onGetLayoutInflater and the default ViewModel factory all route through the same
 * wrapper and component, so the subclass and its views resolve fragment-scoped bindings.
 */
package hu.jalbenex.core.ui.rewards.challenges;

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

public abstract class Hilt_RewardsChallengesFragment<VB extends ViewBinding> extends BaseRewardsTabFragment<VB> implements GeneratedComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Read once, when the wrapper is first built; when true, getContext keeps returning the
     * wrapper after the host context has gone null.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Keeps injection to one run even when both onAttach overloads fire for one attach.
     */
    public boolean injected;

    public Hilt_RewardsChallengesFragment(Function1<? super View, ? extends VB> function1) {
        super(function1);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is set before the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RewardsChallengesFragment_GeneratedInjector) generatedComponent()).injectRewardsChallengesFragment((RewardsChallengesFragment) this);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Passes on first attach, when there is no wrapper yet. Fails if a wrapper from an earlier
        // attach belongs to a different activity, as when a retained fragment is reattached after
        // recreation.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RewardsChallengesFragment_GeneratedInjector) generatedComponent()).injectRewardsChallengesFragment((RewardsChallengesFragment) this);
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Called only for its side effect: it creates the manager under the lock, so the field
        // returned below is non-null.
        generatedComponent();
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked inside the lock so two threads that both saw null create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // and with it true it returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
