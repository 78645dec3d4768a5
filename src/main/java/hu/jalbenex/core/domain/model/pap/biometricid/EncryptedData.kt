package hu.jalbenex.core.domain.model.pap.biometricid

import hu.jalbenex.core.util.CryptographyManagerHelper

/** A ciphertext and its IV: the one the PIN's crypto helper makes, under the name PIN change imports. */
typealias EncryptedData = CryptographyManagerHelper.EncryptedData
