/*
 * Builds the three navigation actions that leave the fuel amount screen. Each one pairs an action
 * id from the resources with a single argument packed into a Bundle. The private constructor
 * blocks instances, so only the nested action classes are used. Each arguments getter builds a
 * fresh Bundle on every read. It stores the value as Parcelable if its class implements that, else
 * as Serializable, and otherwise throws.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.selectfuelamount.detail.FuelAmountOptionDetailData
import java.io.Serializable

class SelectFuelAmountFragmentDirections private constructor() {
  /**
   * Opens the detail of one amount option, carrying it under the key "data".
   */
  data class ActionSelectFuelAmountToFuelingOptionDetail(
    val `data`: FuelAmountOptionDetailData
  ) : NavDirections {
    override val actionId: Int = R.id.actionSelectFuelAmountToFuelingOptionDetail

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried first, so a class that is both Parcelable and Serializable is stored
      // as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(FuelAmountOptionDetailData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Moves on to the fueling overview with the payment bundle, under the same "paymentBundle" key
   * that the Args classes read.
   */
  data class ActionSelectFuelAmountToFuelingOverview(
    val paymentBundle: PaymentBundle
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectFuelAmount_to_fuelingOverview

    override val arguments: Bundle get() {
      val result = Bundle()
      // Same Parcelable-then-Serializable order as the other actions; an unstorable type throws
      // when arguments is read, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
        result.putParcelable("paymentBundle", this.paymentBundle as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
        result.putSerializable("paymentBundle", this.paymentBundle as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentBundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Opens the quit-fueling dialog; its data also goes under "data", so the receiving side reads
   * that key.
   */
  data class ActionSelectFuelAmountToQuitFuelingDialog(
    val `data`: QuitFuelingDialogData
  ) : NavDirections {
    override val actionId: Int = R.id.action_SelectFuelAmount_to_quitFuelingDialog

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

  companion object
}
