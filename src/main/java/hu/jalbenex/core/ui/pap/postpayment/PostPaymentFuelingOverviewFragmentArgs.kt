/*
 * Rebuilds the post-payment overview screen's single required navigation argument from a Bundle.
 * fromBundle reads the value under the key postPaymentFuelingOverviewData and returns the args
 * only when it is present and non-null. It throws if the key is absent, if the value is null, or
 * if the data class cannot live in a Bundle.
 */
package hu.jalbenex.core.ui.pap.postpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import java.io.Serializable

data class PostPaymentFuelingOverviewFragmentArgs(
    val postPaymentFuelingOverviewData: PostPaymentFuelingOverviewData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostPaymentFuelingOverviewFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the app's own
            // parcelled classes.
            bundle.classLoader =
                PostPaymentFuelingOverviewFragmentArgs::class.java.classLoader
            val __postPaymentFuelingOverviewData : PostPaymentFuelingOverviewData?
            if (bundle.containsKey("postPaymentFuelingOverviewData")) {
                // This tests the declared class, not the stored value, so its result is the same
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(
                    PostPaymentFuelingOverviewData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
                    // The nullable cast lets a stored null reach the null check below, while a
                    // value of another type fails with ClassCastException.
                    __postPaymentFuelingOverviewData = bundle.get(
                        "postPaymentFuelingOverviewData") as PostPaymentFuelingOverviewData?
                } else {
                    throw UnsupportedOperationException(PostPaymentFuelingOverviewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if(__postPaymentFuelingOverviewData == null) {
                    throw IllegalArgumentException("Argument \"postPaymentFuelingOverviewData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postPaymentFuelingOverviewData\" is missing and does not have an android:defaultValue")
            }
            return PostPaymentFuelingOverviewFragmentArgs(__postPaymentFuelingOverviewData)
        }
    }
}
