/*
 * Connects a rewards tab fragment to Hilt's fragment component. It wraps the fragment's context,
 * injects RewardsBcmFragment on the first attach, and sends view model creation and layout
 * inflation through Hilt. Either onAttach overload builds the context wrapper through
 * ensureContextWrapper and then calls generatedComponent(), which creates the
 * FragmentComponentManager lazily. getContext and onGetLayoutInflater hand that wrapper, or an
 * inflater wrapped around it, to callers and views, so inflated views reach this fragment's
 * component. The injected flag limits injection to once per instance, and the checkState guard
 * rejects a later attach to a different activity.
 */
package hu.jalbenex.core.ui.rewards.bcm;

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

public abstract class Hilt_RewardsBcmFragment<VB extends ViewBinding> extends BaseRewardsTabFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Built by ensureContextWrapper on the first attach or getContext call and never cleared
     * afterwards, so any later attach must be to the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Copied from the FragmentGetContextFix flag when the wrapper is built. When true, getContext
     * keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean needsContextFix;

    /**
     * Volatile so the double-checked creation in componentManager() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the slow path of componentManager() so that at most one FragmentComponentManager is
     * ever assigned for this fragment.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Lets injection happen once even when both onAttach overloads run for a single attach.
     */
    public boolean injected = false;

    /**
     * Creates the fragment with a view provider.
     *
     * @param viewBindingFactory Creates the view binding from the inflated view.
     */
    public Hilt_RewardsBcmFragment(Function1<? super View, ? extends VB> viewBindingFactory) {
        super(viewBindingFactory);
    }

    /**
     * Idempotent: only the first call reads the base context and builds the wrapper. Later calls
     * keep that wrapper even if the host context has changed since.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so a nested call into the other onAttach overload
        // skips injection. The component is cast to RewardsBcmFragment_GeneratedInjector, and this
        // instance is cast to RewardsBcmFragment. Either cast throws ClassCastException if the
        // runtime types don't match.
        if (!injected) {
            injected = true;
            ((RewardsBcmFragment_GeneratedInjector) generatedComponent()).injectRewardsBcmFragment((RewardsBcmFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
        // A first attach always passes because the wrapper is still null. A repeat attach passes
        // only if the wrapper's activity is the one now attaching; otherwise Preconditions throws
        // IllegalStateException.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RewardsBcmFragment_GeneratedInjector) generatedComponent()).injectRewardsBcmFragment((RewardsBcmFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Unattached with the flag false gives null. Unattached with the flag true returns the
        // wrapper kept from earlier, which must already exist because the flag is only set when it
        // is built. Attached gives the wrapper, built on demand, instead of the plain host
        // context.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two racing threads from each creating one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt as the delegate, so view models Hilt does not
        // handle are still created by it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a context wrapper bound to this fragment, so views inflated
        // with it resolve Hilt bindings from the fragment's component rather than only the
        // activity's.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so whichever caller comes first, normally onAttach,
        // triggers creation of the manager.
        return componentManager().generatedComponent();
    }
}
