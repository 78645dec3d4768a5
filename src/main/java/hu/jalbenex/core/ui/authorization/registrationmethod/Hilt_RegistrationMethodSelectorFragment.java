/*
 * Supplies the Hilt wiring that RegistrationMethodSelectorFragment inherits, layered over
 * BaseIdpAuthorizationFragment. The first attach creates a context wrapper around the host, then
 * asks the lazily built fragment component, through its entry point, to inject the fragment's
 * members. The injected flag stops a second injection when both onAttach overloads fire. After
 * that, getContext returns the wrapper, the default view model factory is replaced with Hilt's,
 * and the layout inflater is cloned over a wrapped context so inflated views reach the same
 * component. componentManager, generatedComponent and both onAttach methods share the one manager
 * held in a volatile field.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod;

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
import hu.jalbenex.core.ui.authorization.BaseIdpAuthorizationFragment;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_RegistrationMethodSelectorFragment<VS extends CoreViewState, VB extends ViewBinding> extends BaseIdpAuthorizationFragment<VS, VB> implements GeneratedComponentManagerHolder {

    /**
     * Created once by initContextWrapper and kept across detach; onAttach(Activity) compares the
     * wrapper's activity with each new one.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flips to true before inject runs and is never reset, so member injection happens at most
     * once per instance.
     */
    public boolean injected = false;

    public Hilt_RegistrationMethodSelectorFragment(Function1<? super View, ? extends VB> function1) {
        super(function1);
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            // Wrap the host context once so Hilt can resolve components from it.
            Context superContext = super.getContext();
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((RegistrationMethodSelectorFragment_GeneratedInjector) generatedComponent())
                    .inject((RegistrationMethodSelectorFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment that is retained and reattached to another activity trips this check and
        // throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((RegistrationMethodSelectorFragment_GeneratedInjector) generatedComponent())
                    .inject((RegistrationMethodSelectorFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment unless the flag read when the wrapper was created
        // disables this check.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The lock is taken only while no manager exists; later calls return through
                    // the volatile read alone.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
    
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
