/*
 * Transfer function mirrored around zero: it decodes the input's magnitude with a linear piece
 * below 0.04045 and a 2.4 power piece above, then restores the sign.
 */
package color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class SrgbDecoder implements DoubleFunction {

    @Override
    public double invoke(double x) {

        double frac;

        if (x < 0) {
            frac = -x;
        } else {
            frac = x;
        }
        if (frac >= 0.04045) {
            frac = (0.9478672985781991 * frac) + 0.05213270142180095;
            frac = Math.pow(frac, 2.4);
        } else {
            frac *= 0.07739938080495357;
        }
        // x = 1 gives 1, and x = -1 gives -1.
        return Math.copySign(frac, x);
    }
}
