/*
 * Base activity that adds Hilt dependency injection to an AppCompat activity and reports each
 * lifecycle step and touch event to InstrumentationCallbacks before the superclass runs. The
 * constructor registers a listener that injects once when the context is ready. The component
 * manager is built lazily and shared by that injection, generatedComponent and onCreate. onCreate
 * fetches the SavedStateHandleHolder only for Hilt applications, and onDestroy clears it.
 */
package hu.jalbenex.core.controller.onboarding;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_OnboardingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the double-checked lock in componentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by the context listener and never reset, so injection happens at most once per activity.
     */
    public boolean injected = false;

    public Hilt_OnboardingActivity() {
        addOnContextAvailableListener(new Hilt_OnboardingActivity$1(this));
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.j(this, 0);
        super.onCreate(savedInstanceState);
        // Without a Hilt application no holder is fetched and the field stays null, which
        // onDestroy checks for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view-model creation extras.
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
        // Wraps the superclass's default factory, so Hilt view models are built by Hilt and all
        // others fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.f(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onDestroy() {
        InstrumentationCallbacks.g(this);
        super.onDestroy();
        // The holder is cleared after super.onDestroy, and the null check covers activities
        // running under a non-Hilt application.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final void onPause() {
        InstrumentationCallbacks.j(this, 3);
        super.onPause();
    }

    @Override
    public final void onRestart() {
        InstrumentationCallbacks.j(this, 5);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        InstrumentationCallbacks.i(this);
        super.onResume();
    }

    @Override
    public final void onStart() {
        InstrumentationCallbacks.j(this, 1);
        super.onStart();
    }

    @Override
    public final void onStop() {
        InstrumentationCallbacks.j(this, 4);
        super.onStop();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        InstrumentationCallbacks.a(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
