/*
 * Extracts the FuelingInfoData passed to the fueling-info screen from its navigation Bundle;
 * fromBundle is JVM static so Java callers can invoke it as a plain static method.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import java.io.Serializable

data class FuelingInfoFragmentArgs(
    val fuelingInfoData: FuelingInfoData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelingInfoFragmentArgs {
            bundle.classLoader = FuelingInfoFragmentArgs::class.java.classLoader
            // The key string must match exactly what the sending side wrote; a mismatch lands here
            // as a missing argument rather than as a null.
            if (!bundle.containsKey("fuelingInfoData")) {
                throw IllegalArgumentException("Required argument \"fuelingInfoData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FuelingInfoData::class.java) &&
                !Serializable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
                throw UnsupportedOperationException(FuelingInfoData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Non-null is enforced here: a key present with a null value throws
            // IllegalArgumentException instead of producing args with a null field.
            @Suppress("DEPRECATION") val fuelingInfoData = bundle.get("fuelingInfoData") as FuelingInfoData?
                ?: throw IllegalArgumentException("Argument \"fuelingInfoData\" is marked as non-null but was passed a null value.")
            return FuelingInfoFragmentArgs(fuelingInfoData)
        }
    }
}
