/*
 * Holds the scan-pump screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * needs the screenConfig key. It throws instead of returning when that key is missing, when its
 * value is null, or when the config type is neither Parcelable nor Serializable.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ScanPumpQrCodeFragmentArgs(
    val screenConfig: ScanPumpQrCodeScreenConfig,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("unchecked_cast", "DEPRECATION")
        fun fromBundle(bundle: Bundle): ScanPumpQrCodeFragmentArgs {
            // Set before reading, so that values stored in the bundle are unparcelled with this
            // class's loader.
            bundle.classLoader = ScanPumpQrCodeFragmentArgs::class.java.classLoader
            val __screenConfig : ScanPumpQrCodeScreenConfig?
            if (bundle.containsKey("screenConfig")) {
                // The check runs on the declared class, not on the stored value, so a value of the
                // wrong type fails at the cast with a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ScanPumpQrCodeScreenConfig::class.java) || Serializable::class.java.isAssignableFrom(ScanPumpQrCodeScreenConfig::class.java)) {
                    __screenConfig = bundle.get("screenConfig") as ScanPumpQrCodeScreenConfig?
                } else {
                    throw UnsupportedOperationException(ScanPumpQrCodeScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected as well.
                if (__screenConfig == null) {
                    throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
            }
            return ScanPumpQrCodeFragmentArgs(__screenConfig)
        }
    }
}
