/*
 * Works like the plain piecewise transfer, but subtracts e before the power piece and f before the
 * linear piece.
 */
package color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class ShiftedPiecewiseTransfer implements DoubleFunction {
    public final TransferParameters parameters;

    public ShiftedPiecewiseTransfer(TransferParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public double invoke(double x) {
        double breakpoint = parameters.getD();
        double slope = parameters.getC();

        if (x >= breakpoint * slope) {
            // With a = 1, b = 0, d = 0, e = 0.5 and gamma = 1, x = 1.5 gives 1.0. A negative x - e
            // with a non-integer 1 / gamma makes Math.pow return NaN.
            return (Math.pow(x - parameters.getE(), 1.0 / parameters.getGamma()) - parameters.getB()) / parameters.getA();
        } else {
            return (x - parameters.getF()) / slope;
        }
    }
}
