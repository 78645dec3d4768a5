/*
 * Serves two separate roles. As a transfer function it encodes a value's magnitude and keeps its
 * sign. As a Tink primitive constructor it builds a chunked AES-CMAC from an AES-CMAC key.
 */
package color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import com.google.crypto.tink.config.internal.TinkFipsUtil;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;

import java.security.GeneralSecurityException;

public final class SrgbEncoder implements DoubleFunction, PrimitiveConstructor.PrimitiveConstructionFunction<Key, Object> {

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Rejects keys of any other type
        AesCmacKey cmacKey = (AesCmacKey) key;
        ChunkedAesCmacImpl primitive = new ChunkedAesCmacImpl(cmacKey);
        // This check fails only when Tink is limited to FIPS algorithms, and then no primitive is
        // returned. The constructor above runs before this check.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return primitive;
    }

    @Override
    public double invoke(double x) {

        double frac;

        if (x < 0) {
            frac = -x;
        } else {
            frac = x;
        }
        double scale;
        if (frac >= 0.0031308049535603718) {
            frac = Math.pow(frac, 0.4166666666666667) - 0.05213270142180095;
            scale = 0.9478672985781991;
        } else {
            scale = 0.07739938080495357;
        }
        // x = 1 gives (1 - 0.0521) / 0.9479 = 1, and x = 0.001 gives about 0.0129.
        return Math.copySign(frac / scale, x);
    }
}
