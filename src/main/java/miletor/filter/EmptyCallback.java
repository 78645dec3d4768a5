/*
 * A no-op Function0 that just returns Kotlin's Unit.
 */
package miletor.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
