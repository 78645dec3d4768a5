package app.miletor;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CallbackAdapter implements OnSuccessListener, SuccessContinuation {
    // Holds either a Function1 callback or the fetch response, depending on use.
    public final Object callback;

    public CallbackAdapter(Object callback) {
        this.callback = callback;
    }

    /**
     * Valid only when callback holds a Function1. Otherwise the cast throws ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        ((Function1) this.callback).invoke(result);
    }

    /**
     * Ignores input and wraps the stored callback, cast to ConfigFetchHandler.FetchResponse, with
     * Tasks.forResult.
     */
    @Override
    public Task then(Object input) {
        return Tasks.forResult((ConfigFetchHandler.FetchResponse) this.callback);
    }
}
