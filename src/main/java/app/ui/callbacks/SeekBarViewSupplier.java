/*
 * For kind 0, returns the SeekBar inside a CoreSeekBar. For any other kind, treats source as a
 * PinChangeFragment and launches a coroutine in its scope that moves from pin change to pin reset,
 * then returns Unit.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.SeekBar;

import hu.jalbenex.core.ui.common.CoreSeekBar;
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;

import fragments.FragmentHelper;

import app.ui.common.CoroutineLauncher;

import pin.change.flow.PinChangeState;
import pin.change.flow.PinChangeToPinResetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekBarViewSupplier implements Function0 {

    public final int kind;

    public final Object source;

    public SeekBarViewSupplier(Object source, int kind) {
    this.kind = kind;
    this.source = source;
    }

    @Override
    public final Object invoke() {
        final var source = this.source;
        switch (this.kind) {
        case 0:
        int defaultFlag = CoreSeekBar.defaultFlag;
        // The cast to SeekBar assumes the view with this id is a SeekBar.
        final View findViewById = ((CoreSeekBar) source).findViewById(2131363636);
        return (SeekBar) findViewById;
        default:
        final PinChangeFragment pinChangeFragment = (PinChangeFragment) source;
        // The identifier comes from the fragment's current state, which must hold a non-null
        // PinChangeState when this runs; false is passed as PinResetData's first value.
        CoroutineLauncher.launch(FragmentHelper.scopeOf(pinChangeFragment),
                new PinChangeToPinResetAction(new PinResetData(false, ((PinChangeState) pinChangeFragment.state.getValue()).data.identifier)), null);
        // Unit is returned right after launching, without waiting for the coroutine.
        return Unit.INSTANCE;
        }
    }
}
