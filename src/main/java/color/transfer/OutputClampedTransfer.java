/*
 * Transfer function that runs the curve's unclamped OETF and clamps its output to the range of the
 * curve's first component.
 */
package color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import kotlin.ranges.RangesKt;

public final class OutputClampedTransfer implements DoubleFunction {

    public final Rgb curve;

    public OutputClampedTransfer(Rgb curve) {
        super();
        this.curve = curve;
    }

    /**
     * Applies the curve's function and clamps the result to [lower; upper].
     */
    @Override
    public double invoke(double x) {
        // With a range of [0, 1], an OETF result of 1.2 becomes 1.0. The bounds of component 0 are
        // used on every call.
        return RangesKt.coerceIn(curve.getOetfOrig$ui_graphics_release().invoke(x), curve.getMinValue(0), curve.getMaxValue(0));
    }

}
