package color.transfer;

import kotlin.ranges.RangesKt;

public final class OutputClampedTransfer implements ColorTransferFunction {

    public final TransferParameters curve;

    public OutputClampedTransfer(TransferParameters curve) {
        super();
        this.curve = curve;
    }

    /**
     * Applies the curve's function and clamps the result to [lower; upper].
     */
    @Override
    public double transfer(double x) {
        // coerceIn throws IllegalArgumentException when lower exceeds upper. A NaN result passes
        // through unclamped.
        return RangesKt.coerceIn(curve.function.transfer(x), curve.lower, curve.upper);
    }

}
