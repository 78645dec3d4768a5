/*
 * Kotlin no-argument callback that closes the bound PinCreateFragment's screen when invoked and
 * returns Unit, so it fits where a () -> Unit is expected.
 */
package app.di.pincreate;

import hu.jalbenex.core.ui.pap.pin.create.PinCreateFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinCreateCloseAction implements Function0<Unit> {
    public final PinCreateFragment fragment;

    public PinCreateCloseAction(PinCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.closeScreen();
        return Unit.INSTANCE;
    }
}
