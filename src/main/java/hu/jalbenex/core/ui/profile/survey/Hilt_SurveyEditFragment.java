/*
 * Attaches a Hilt fragment component to a view-binding fragment and wraps its context so that
 * lookups reach that component. On either onAttach overload it first builds the context wrapper.
 * Then, on the first attach only, it fetches the component through the lazily created
 * FragmentComponentManager and casts it to the SurveyEditFragment injector. getContext,
 * onGetLayoutInflater and the default ViewModel factory all pass through the wrapper or the
 * component. Because the injected flag and the wrapper live on the instance, injection runs at
 * most once per fragment.
 */
package hu.jalbenex.core.ui.profile.survey;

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

public abstract class Hilt_SurveyEditFragment<VS extends CoreViewState, VB extends ViewBinding> extends VBCoreFragment<VS, VB> implements GeneratedComponentManagerHolder {
    /**
     * Returned by getContext; initContextWrapper creates it once, and the onAttach(Activity) check
     * compares later hosts against it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * False from the constructor and set before the injector cast, so a later attach skips the
     * lookup.
     */
    public boolean injected;

    /**
     * True when the FragmentGetContextFix flag is disabled for the first context; then getContext
     * keeps returning the wrapper after the base context is gone.
     */
    public boolean needsContextFix;

    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    // Lock guarding the lazy creation of the component manager.
    public final Object componentManagerLock = new Object();

    public Hilt_SurveyEditFragment(Function1<? super View, ? extends VB> bindingInflate) {
        super(bindingInflate);
        injected = false;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // super.onAttach must run first: before it, super.getContext() has no host context for
        // initContextWrapper to wrap.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            SurveyEditFragment_GeneratedInjector injector = (SurveyEditFragment_GeneratedInjector) generatedComponent();
            // Nothing to inject; the casts and the null check still verify the component and fragment.
            SurveyEditFragment fragment = (SurveyEditFragment) this;
            injector.getClass();
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach the wrapper is null and this passes; a fragment reattached to a
        // different activity fails with IllegalStateException, because the wrapper still belongs
        // to the first one.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            SurveyEditFragment_GeneratedInjector injector = (SurveyEditFragment_GeneratedInjector) generatedComponent();
            // Nothing to inject; the casts and the null check still verify the component and fragment.
            SurveyEditFragment fragment = (SurveyEditFragment) this;
            injector.getClass();
        }
    }

    /**
     * Only the call that finds no wrapper builds one from super.getContext() and samples the fix
     * flag, so both stay tied to the first host context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with needsContextFix false this
        // returns null like a plain fragment, with it true the old wrapper comes back.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated component managed by this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the outer read skips the lock once the manager is set, and the
        // inner read stops two threads that both saw null from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper of its own context, so views inflated here
        // can reach the fragment component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
