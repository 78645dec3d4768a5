/*
 * Builds the NavDirections for the four navigation actions that leave the post-payment fueling
 * overview: to the polling error screen, the summary, the payment-auth-failed dialog and the
 * fueling-info timeout. Each action pairs a fixed actionId resource with an arguments Bundle. That
 * Bundle is rebuilt every time the property is read. Three actions store their payload under the
 * key data, so the screens they open must read that key. The polling error action always sends the
 * PostPayment configuration under screenConfig.
 */
package hu.jalbenex.core.ui.pap.postpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.error.PapPollingErrorScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed.PaymentAuthFailedData
import hu.jalbenex.core.ui.pap.summary.SummaryData
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated. It only groups the nested
 * actions and an empty companion.
 */
class PostPaymentFuelingOverviewFragmentDirections private constructor() {
  /**
   * This cannot be a data class because it has no constructor parameter, so equals, hashCode and
   * toString are written by hand from screenConfig alone. Since that value is fixed, any two
   * instances compare equal and hash alike.
   */
  class ActionPostPaymentFuelingOverviewToPapPollingError : NavDirections {
    // This action always carries the post-payment screen configuration
    val screenConfig: PapPollingErrorScreenConfig =
        PapPollingErrorScreenConfig.PostPayment

    override val actionId: Int =
        R.id.action_postPaymentFuelingOverview_to_papPollingError

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as a
        // Parcelable. The test is on the declared class, so the same branch is taken on every
        // read.
        if (Parcelable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java)) {
          result.putParcelable("screenConfig", this.screenConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java)) {
          result.putSerializable("screenConfig", this.screenConfig as Serializable)
        } else {
          // This is reached only when the class implements neither interface, and the getter then
          // throws instead of returning a Bundle.
          throw UnsupportedOperationException(PapPollingErrorScreenConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionPostPaymentFuelingOverviewToPapPollingError
      if (screenConfig != other.screenConfig) return false

      return true
    }

    override fun hashCode(): Int {
      return screenConfig.hashCode()
    }

    override fun toString(): String =
        "ActionPostPaymentFuelingOverviewToPapPollingError(screenConfig=$screenConfig)"
  }

  /**
   * Equality comes from the data class and covers only data. The Bundle uses the same
   * Parcelable-then-Serializable choice and stores the payload under the key data.
   */
  data class ActionPostPaymentFuelingOverviewToSummary(
    val data: SummaryData
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_postPaymentFuelingOverview_to_summary

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SummaryData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SummaryData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(SummaryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This follows the summary action's pattern, putting PaymentAuthFailedData under the key data.
   */
  data class ActionPostPaymentFuelingOverviewToPaymentAuthFailedDialog(
    val data: PaymentAuthFailedData
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_postPaymentFuelingOverview_to_paymentAuthFailedDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentAuthFailedData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentAuthFailedData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentAuthFailedData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This follows the summary action's pattern, putting FuelingInfoTimeOutData under the key data.
   */
  data class ActionPostPaymentFuelingOverviewToFuelingInfoTimeout(
    val data: FuelingInfoTimeOutData
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_postPaymentFuelingOverview_to_fuelingInfoTimeout

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(FuelingInfoTimeOutData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object
}
