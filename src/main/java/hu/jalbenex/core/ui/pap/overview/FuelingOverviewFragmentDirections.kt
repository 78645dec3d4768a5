/*
 * Holds the navigation moves out of the fueling overview screen: one with no payload and five that
 * each carry one object of a distinct data type. Each nested class pairs a resource id with an
 * arguments getter that builds a new Bundle on every read. That getter picks Parcelable or
 * Serializable storage from the payload's class. The payload-carrying classes are data classes, so
 * two directions are equal when their payloads are equal; the payload-free one defines equality by
 * hand instead.
 */
package hu.jalbenex.core.ui.pap.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData
import hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed.PaymentAuthFailedData
import java.io.Serializable

class FuelingOverviewFragmentDirections {
  /**
   * Has no properties, so instances carry no state of their own; equals and hashCode below treat
   * all of them as one value.
   */
  class ActionFuelingOverviewToUnableToPinReset() : NavDirections {
    override val actionId: Int get() = R.id.pinResetFragment

    // The data argument is always null, so a null entry is stored under its key.
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      // Even though the value is null, the key is still written, so the target finds "data"
      // present rather than absent. Which put method runs still depends on PinResetData's class.
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PinResetData::class.java)) {
        result.putParcelable("data", null as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PinResetData::class.java)) {
        result.putSerializable("data", null as Serializable?)
      } else {
        throw UnsupportedOperationException(PinResetData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    // The data argument is always null, so every instance has the same hash.
    override fun hashCode(): Int {
      return 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any other instance of this class counts as equal, which matches the constant hash code,
      // since there is no field to compare.
      if (other !is ActionFuelingOverviewToUnableToPinReset) return false

      return true
    }

    override fun toString(): String {
      // Prints "data=null", because the cast null is put into the string.
      return "ActionFuelingOverviewToUnableToPinReset(data=${null as PinResetData?})"
    }
  }

  /**
   * Equality and hash come from fuelingInfoData, so two directions with equal payloads are
   * interchangeable.
   */
  data class ActionFuelingOverviewToFuelingInfo(
    val fuelingInfoData: FuelingInfoData
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_fuelingOverview_to_fuelingInfo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The payload's class decides the put method, and each cast is only reached on its matching
      // branch. A class that implements both interfaces takes the Parcelable branch, because that
      // check comes first.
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

  /**
   * Stores its payload under the generic key "data", the same key the payload-free direction uses,
   * so the receiving screen reads it by that name.
   */
  data class ActionFuelingOverviewToPaymentAuthFailedDialog(
    val data: PaymentAuthFailedData
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_fuelingOverview_to_paymentAuthFailedDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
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
   * Same shape as the other data-carrying directions; only the action id and the payload type
   * differ, and the key is again "data".
   */
  data class ActionFuelingOverviewToQuitFuelingDialog(
    val data: QuitFuelingDialogData
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_fuelingOverview_to_quitFuelingDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Equality follows the SelectBillingAddressData payload, as with the other data classes here.
   */
  data class ActionFuelingOverviewToSelectBillingAddress(
    val data: SelectBillingAddressData
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_fuelingOverview_to_selectBillingAddress

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SelectBillingAddressData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SelectBillingAddressData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(SelectBillingAddressData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Equality follows the UnableToReservePumpData payload, and the payload is again stored under
   * "data".
   */
  data class ActionFuelingOverviewToUnableToReservePump(
    val data: UnableToReservePumpData
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_fuelingOverview_to_unableToReservePump

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        // Thrown on each read of arguments, not at construction, so a payload class that fits
        // neither interface only fails when navigation asks for the Bundle.
        throw UnsupportedOperationException(UnableToReservePumpData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object
}
