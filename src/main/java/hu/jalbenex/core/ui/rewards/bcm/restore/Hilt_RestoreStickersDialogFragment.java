/*
 * Connects a bottom sheet dialog fragment, VBCoreViewModelBottomSheetDialogFragment, to Hilt's
 * fragment component. On the first attach it builds a context wrapper and resolves the component
 * as RestoreStickersDialogFragment_GeneratedInjector. Both onAttach overloads follow the same
 * order: context wrapper first, then generatedComponent(), which creates the
 * FragmentComponentManager lazily under a lock. getContext and onGetLayoutInflater expose that
 * wrapper, so dialog views inflated here can see this fragment's component. View models use Hilt's
 * factory over the superclass default, and a state check refuses attachment to a second activity.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore;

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
import hu.jalbenex.core.ui.common.viewbinding.VBCoreViewModelBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_RestoreStickersDialogFragment<VS extends CoreViewState, VB extends ViewBinding>
        extends VBCoreViewModelBottomSheetDialogFragment<VS, VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Null until ensureContextWrapper first runs, and kept for the fragment's lifetime after that,
     * which ties it to the first host activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set with the wrapper from FragmentGetContextFix. When true, getContext returns the wrapper
     * even once the base context is null.
     */
    public boolean needsContextFix;

    /**
     * Volatile so the double-checked creation in componentManager() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Serialises the creation branch of componentManager(), so only one manager is ever assigned.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Prevents resolving the component twice when both onAttach overloads fire during one attach.
     */
    public boolean injected = false;

    /** Creates the fragment with a view provider. */
    public Hilt_RestoreStickersDialogFragment(Function1<? super View, ? extends VB> viewBindingFactory) {
        super(viewBindingFactory);
    }

    /**
     * Idempotent: only the first call builds the wrapper from the base context, and later calls
     * leave it unchanged.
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
        // The flag is set before the component is touched, so a nested call into the other
        // overload does nothing. The cast throws ClassCastException if the component lacks
        // RestoreStickersDialogFragment_GeneratedInjector.
        if (!injected) {
            injected = true;
            // The entry point has no members to inject; only the component is resolved.
            RestoreStickersDialogFragment_GeneratedInjector injector =
                    (RestoreStickersDialogFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
        // The check passes when no wrapper exists yet. Otherwise the wrapper's activity must equal
        // the attaching activity, or Preconditions throws IllegalStateException.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The entry point has no members to inject; only the component is resolved.
            RestoreStickersDialogFragment_GeneratedInjector injector =
                    (RestoreStickersDialogFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // Unattached with the flag false yields null. With the flag true, the earlier wrapper
        // comes back, and it is non-null because the two are set together. Attached yields the
        // wrapper, built on first use.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the outer read skips the lock once the manager exists, and the inner
        // read stops a second creation by a thread that waited on the lock.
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
        // The superclass factory becomes Hilt's delegate, so view models Hilt does not handle are
        // created as before.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-parents the inflater onto a wrapper bound to this fragment, so the sheet's inflated
        // views can reach the fragment's Hilt component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call, from either onAttach or any other caller, creates the manager through
        // componentManager().
        return componentManager().generatedComponent();
    }
}
