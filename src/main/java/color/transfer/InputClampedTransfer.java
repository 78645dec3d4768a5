package color.transfer;

import kotlin.ranges.RangesKt;

public final class InputClampedTransfer implements ColorTransferFunction {

    public final TransferParameters curve;

    public InputClampedTransfer(TransferParameters curve) {
        this.curve = curve;
    }

    /**
     * Clamps the input to the curve's range [lower; upper] before applying the inverse function.
     */
    @Override
    public double transfer(double x) {
        // Inputs outside the range reach the inverse as the nearest bound. coerceIn throws when
        // lower exceeds upper.
        return curve.inverse.transfer(RangesKt.coerceIn(x, curve.lower, curve.upper));
    }

}
