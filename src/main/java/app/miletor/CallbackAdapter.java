package app.miletor;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import kotlin.jvm.functions.Function1;

import tasks.AsyncResult;
import tasks.AsyncResults;
import tasks.ResultContinuation;
import tasks.ResultListener;

public final class CallbackAdapter implements ResultListener, ResultContinuation {
    // Holds either a Function1 callback or the fetch response, depending on use.
    public final Object callback;

    public CallbackAdapter(Object callback) {
        this.callback = callback;
    }

    /**
     * Valid only when callback holds a Function1. Otherwise the cast throws ClassCastException.
     */
    @Override
    public void onResult(Object result) {
        ((Function1) this.callback).invoke(result);
    }

    /**
     * Ignores input and wraps the stored callback, cast to ConfigFetchHandler.a_2, with
     * AsyncResults.ofValue.
     */
    @Override
    public AsyncResult then(Object input) {
        return AsyncResults.ofValue((ConfigFetchHandler.a_2) this.callback);
    }
}
