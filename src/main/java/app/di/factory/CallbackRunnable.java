package app.di.factory;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;

    /**
     * Accepts only a Transaction.Callback. run() invokes it with no null check.
     */
    public CallbackRunnable(Transaction.Callback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.invoke();
    }
}
