package hu.jalbenex.core.payment.additionaldata

import android.os.Parcelable

/**
 * What the screen that starts a payment hands its payment service through the drop-in, next to the
 * payment the shopper submits: the PIN that authorises it and what the payment is for.
 */
abstract class PaymentAdditionalData : Parcelable {
    /** The hashed PIN the backend's payment calls take in their hashedPin header. */
    abstract val hashedPin: String
}
