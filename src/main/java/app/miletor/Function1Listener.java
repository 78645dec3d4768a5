/*
 * Adapts a Kotlin Function1 to a Play Services OnSuccessListener. Each success result is passed to
 * the callback, and the callback's return value is discarded.
 */
package app.miletor;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class Function1Listener implements OnSuccessListener {
    public final Function1 callback;

    public Function1Listener(final Function1 cb1) {
        callback = cb1;
    }

    @Override
    public final void onSuccess(Object obj) {
        callback.invoke(obj);
    }
}
