/*
 * Abstract activity base that hooks SplashActivity into Hilt. When the context becomes available,
 * the listener casts the generated component to SplashActivity_GeneratedInjector and injects this
 * instance. onCreate then takes the SavedStateHandleHolder from the same component manager and
 * seeds it with the default view model creation extras, and onDestroy clears them. The component
 * manager is built lazily under a lock and shared by injection, onCreate and generatedComponent.
 * View models come from the factory DefaultViewModelFactories builds from this activity and the
 * superclass factory.
 */
package hu.jalbenex.core.controller.splash;

import android.os.Bundle;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import hu.jalbenex.core.di.base.CoreActivity;
import hu.jalbenex.core.di.base.CoreViewState;

public abstract class Hilt_SplashActivity<VS extends CoreViewState> extends CoreActivity<VS> implements GeneratedComponentManagerHolder {
    /**
     * Built lazily by componentManager(); volatile so a thread reading it outside the lock sees
     * the finished object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before inject runs, so a repeated context callback never injects a second time.
     */
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Injects the activity's members once, when its context becomes available
        addOnContextAvailableListener(new OnContextAvailableListener() { 
            @Override
            public final void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((SplashActivity_GeneratedInjector) generatedComponent()).inject((SplashActivity) Hilt_SplashActivity.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock keeps two racing threads from each building a manager.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application holds no generated component, the holder stays null, which onDestroy
        // checks before clearing extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(savedStateHandleHolder != null) {
            savedStateHandleHolder.setExtras(null);
        }
    }
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(
			this,
			super.getDefaultViewModelProviderFactory()
		);
	}
}
