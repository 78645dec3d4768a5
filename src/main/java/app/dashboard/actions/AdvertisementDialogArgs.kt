/*
 * Builds the navigation request that opens the advertisement dialog, with a Bitmap as its only
 * argument, stored in the Bundle under advertisementPicture.
 */
package app.dashboard.actions

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

data class AdvertisementDialogArgs(
    val advertisementPicture: Bitmap,
) : NavDirections {
    override val actionId: Int
        get() = R.id.advertisement_dialog
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Bitmap implements Parcelable, so the picture goes into the Bundle through
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(Bitmap::class.java)) {
                result.putParcelable("advertisementPicture", this.advertisementPicture as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Bitmap::class.java)) {
                result.putSerializable("advertisementPicture", this.advertisementPicture as Serializable)
            } else {
                throw UnsupportedOperationException(Bitmap::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Overridden so that logging a request prints the label AdvertisementDialogFragment together
     * with the picture's own string form.
     */
    override fun toString(): String =
        "AdvertisementDialogFragment(advertisementPicture=$advertisementPicture)"
}
