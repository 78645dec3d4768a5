/*
 * Transfer function with a linear piece below a threshold and a power piece above it, both set by
 * the given TransferParameters.
 */
package color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class PiecewiseTransfer implements DoubleFunction {
    public final TransferParameters parameters;

    public PiecewiseTransfer(TransferParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public double invoke(double x) {
        double breakpoint = parameters.getD();
        double slope = parameters.getC();
        // The threshold is d times c. With a = 1, b = 0, gamma = 2 and d = 0, x = 4 gives 2. A
        // zero a or c yields infinity or NaN.
        if (x >= breakpoint * slope) {
            return (Math.pow(x, 1.0 / parameters.getGamma()) - parameters.getB()) / parameters.getA();
        }
        return x / slope;
    }
}
