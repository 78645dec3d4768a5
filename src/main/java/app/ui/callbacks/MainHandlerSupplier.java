/*
 * Supplies a Handler bound to the main looper when type is 0.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerSupplier implements Function0 {

    public final int type;

    public MainHandlerSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new Handler(Looper.getMainLooper());
            // Any type other than 0 throws IllegalStateException with this message instead of
            // returning a value.
            default:
                throw new IllegalStateException(
                        "CoreTheme wrapping is missing. For Android Views: You must call setThemedContent instead of setContent".toString());
        }
    }
}
