package app.splash;

import android.content.Intent;

import com.google.firebase.messaging.Y_2;

import hu.jalbenex.core.controller.splash.SplashActivity;

import kotlin.jvm.functions.Function1;

import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.SuccessListener;

/**
 * {@link SuccessListener} implementation that forwards
 * calls to function passed in constructor
 *
 * As a {@link CompleteListener} it treats the same object as an {@link Intent}
 * and passes it to {@link Y_2#b}.
 */
public final class ForwardingSuccessListener implements SuccessListener, CompleteListener {

    /**
     * Object that should implement {@link kotlin.jvm.functions.Function1#invoke}
     */
    public final Object function;

    /**
     * Constructor that sets function property
     *
     * @param function object that implements {@link kotlin.jvm.functions.Function1#invoke} method
     */
    public ForwardingSuccessListener(final Object function) {
        this.function = function;
    }

    /**
     * Passes the result to {@link Function1#invoke}
     *
     * @param result some object
     */
    @Override
    public void onSuccess(Object result) {
        // Reads a static field of SplashActivity; the value is not used
        int marker = SplashActivity.classMarker;
        // When used as a success listener, the stored object must implement Function1. The value
        // returned by invoke is dropped.
        Function1 functionInvoker = (Function1) this.function;
        functionInvoker.invoke(result);
    }

    @Override
    public void onComplete(PendingTask task) {
        // When used as a completion listener, the same field must hold an Intent. So each instance
        // can serve only one of the two roles.
        Y_2.b((Intent) this.function);
    }
}
