/*
 * Generic Hilt base for activities built on CoreActivity. It registers a one-time injection
 * listener, lazily builds a shared ActivityComponentManager and routes view-model creation through
 * Hilt's factory. onCreate takes the SavedStateHandleHolder only when the application is a Hilt
 * component manager, and gives it the default creation extras if it is invalid. onDestroy clears
 * the holder after the superclass finishes.
 */
package hu.jalbenex.core.controller.reconsent;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import hu.jalbenex.core.di.base.CoreActivity;
import hu.jalbenex.core.di.base.CoreViewState;

public abstract class Hilt_ReconsentActivity<VS extends CoreViewState> extends CoreActivity<VS> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile because of the double-checked locking in componentManager, which builds the manager
     * at most once.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Flipped by the context listener so that the injection step runs only once.
     */
    public boolean injected = false;

    public Hilt_ReconsentActivity() {
        addOnContextAvailableListener(new Hilt_ReconsentActivity$1(this));
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside a Hilt application the holder stays null, and onDestroy allows for that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt view models and passes the rest to the superclass default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
