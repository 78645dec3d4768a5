package color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import kotlin.ranges.RangesKt;

public final class InputClampedTransfer implements DoubleFunction {

    public final Rgb curve;

    public InputClampedTransfer(Rgb curve) {
        this.curve = curve;
    }

    /**
     * Clamps the input to the curve's range [lower; upper] before applying the inverse function.
     */
    @Override
    public double invoke(double x) {
        // Inputs outside the range reach the inverse as the nearest bound. coerceIn throws when
        // lower exceeds upper.
        return curve.getEotfOrig$ui_graphics_release().invoke(RangesKt.coerceIn(x, curve.getMinValue(0), curve.getMaxValue(0)));
    }

}
