package app.miletor;

import kotlin.jvm.functions.Function1;

import tasks.ResultListener;

/**
 * Forwards each result unchanged to the callback given at construction.
 */
public final class Function1Listener implements ResultListener {
    public final Function1 callback;

    public Function1Listener(final CallbackFunction cb1) {
        callback = cb1;
    }

    @Override
    public final void onResult(Object obj) {
        callback.invoke(obj);
    }
}
