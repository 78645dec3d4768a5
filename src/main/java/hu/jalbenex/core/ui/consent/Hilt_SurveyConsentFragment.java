/*
 * Attaches SurveyConsentFragment to its fragment-scoped component and injects it. Each onAttach
 * overload first makes the context wrapper, then, once per instance, asks the lazily created
 * component manager for the component and passes this fragment to its inject method. getContext
 * and onGetLayoutInflater hand out contexts built on that component, and view models get their
 * factory from DefaultViewModelFactories.
 */
package hu.jalbenex.core.ui.consent;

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

import hu.jalbenex.core.ui.common.viewbinding.VBFragment;

import kotlin.jvm.functions.Function1;

/**
 * Hilt base for SurveyConsentFragment. Its attach, getContext, factory and inflater methods are
 * final, so the context wrapping cannot be bypassed.
 */
public abstract class Hilt_SurveyConsentFragment<VB extends ViewBinding> extends VBFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built from the host context at the first attach or getContext call and never replaced;
     * onAttach(Activity) checks each new activity against it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * False from the constructor until the first onAttach injects; it prevents a second injection
     * when both overloads run for the same attach.
     */
    public boolean injected;

    /**
     * Set from FragmentGetContextFix alongside the wrapper; when it is false and the host context
     * is null, getContext answers null.
     */
    public boolean needsContextFix;

    /**
     * Volatile so that the unlocked read in componentManager sees a manager published by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;

    // Lock guarding the lazy creation of the component manager.
    public final Object componentManagerLock = new Object();

    public Hilt_SurveyConsentFragment(Function1<? super View, ? extends VB> bindingInflate) {
        super(bindingInflate);
        injected = false;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper before injection runs; later attaches leave it unchanged.
        initContextWrapper();
        // The component must implement SurveyConsentFragment_GeneratedInjector, or the cast throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((SurveyConsentFragment_GeneratedInjector) generatedComponent()).inject((SurveyConsentFragment) this);
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a fragment already wrapped
        // for one activity and then attached to another fails here.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        // Same guard as in the Context overload: whichever overload runs first injects, and the
        // other skips.
        if (!injected) {
            injected = true;
            ((SurveyConsentFragment_GeneratedInjector) generatedComponent()).inject((SurveyConsentFragment) this);
        }
    }

    public final void initContextWrapper() {
        // Only the first call wraps the context, so a fragment re-attached to the same activity
        // keeps its wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null unless needsContextFix is true, in which case the earlier
        // wrapper is returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through DefaultViewModelFactories, passing this fragment and
        // the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated component managed by this fragment.
     */
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock and again inside it, so concurrent first calls still
        // create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The first call here also creates the manager, through componentManager.
        return componentManager().generatedComponent();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it, so layouts inflated for this fragment see
        // the component through their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
