package color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class PowerTransfer implements DoubleFunction {

    public final double exponent;

    public PowerTransfer(double exponent) {
        this.exponent = exponent;
    }

    /**
     * Raises the input, floored at zero, to the power of exponent.
     */
    @Override
    public double invoke(double x) {
        // Flooring at zero keeps pow from returning NaN. Example: exponent 2.2 turns 0.5 into
        // about 0.218.
        if (x < 0) x = 0;
        return Math.pow(x, exponent);
    }
}
