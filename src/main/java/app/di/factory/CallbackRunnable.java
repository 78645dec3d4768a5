package app.di.factory;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;

    /**
     * run() invokes the callback with no null check.
     */
    public CallbackRunnable(Function0 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.invoke();
    }
}
