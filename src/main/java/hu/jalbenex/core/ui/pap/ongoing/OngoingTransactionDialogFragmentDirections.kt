/*
 * Describes the two navigation moves out of the ongoing-transaction dialog, each as a value object
 * that holds one payload and the navigation action id to run. A caller builds one of the nested
 * classes and hands it to the navigation controller, which reads actionId and then arguments. The
 * arguments getter packs the payload into a new Bundle under a fixed key, and the target screen
 * must read it back by that same name.
 */
package hu.jalbenex.core.ui.pap.ongoing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import java.io.Serializable

class OngoingTransactionDialogFragmentDirections {
  data class ActionOngoingTransactionDialogToFuelingInfo(
    val fuelingInfoData: FuelingInfoData
  ) : NavDirections {
    override val actionId: Int = R.id.action_ongoingTransactionDialog_to_fuelingInfo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The branch is picked by the payload's declared class at runtime, so the cast below only
      // runs where it holds. A payload class that is neither Parcelable nor Serializable throws
      // here instead of yielding a Bundle.
      if (Parcelable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
        result.putParcelable("fuelingInfoData", this.fuelingInfoData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
        result.putSerializable("fuelingInfoData", this.fuelingInfoData as Serializable)
      } else {
        throw UnsupportedOperationException(FuelingInfoData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionOngoingTransactionDialogToPostPaymentFuelingOverview(
    val postPaymentFuelingOverviewData: PostPaymentFuelingOverviewData
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_ongoingTransactionDialog_to_postPaymentFuelingOverview

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
        result.putParcelable("postPaymentFuelingOverviewData", this.postPaymentFuelingOverviewData
            as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
        result.putSerializable("postPaymentFuelingOverviewData", this.postPaymentFuelingOverviewData
            as Serializable)
      } else {
        throw UnsupportedOperationException(PostPaymentFuelingOverviewData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object
}
