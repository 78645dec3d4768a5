/*
 * Builds the navigation actions that leave the pump selection screen: one opens the quit fueling
 * dialog and two pass a PaymentBundle to fuel amount screens. Each action pairs a fixed action id
 * with an arguments Bundle that is built anew on every read of arguments. The argument's class is
 * checked for Parcelable first, then for Serializable. If it is neither, reading arguments throws
 * UnsupportedOperationException.
 */
package hu.jalbenex.core.ui.pap.pumpselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

/**
 * The constructor is private, so no instance is made; callers create the nested action classes
 * directly.
 */
class PumpSelectionFragmentDirections private constructor() {
  data class ActionPumpSelectionToQuitFuelingDialog(
    val `data`: QuitFuelingDialogData
  ) : NavDirections {
    override val actionId: Int = R.id.actionPumpSelectionToQuitFuelingDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable under the key "data".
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
   * This action carries the same payload under the same key as
   * ActionPumpSelectionToSelectFuelAmountOptions; only the action id differs.
   */
  data class ActionPumpSelectionToSelectFuelAmount(
    val paymentBundle: PaymentBundle
  ) : NavDirections {
    override val actionId: Int = R.id.actionPumpSelectionToSelectFuelAmount

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks test the declared PaymentBundle class, not the runtime class of the stored
        // value.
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

  data class ActionPumpSelectionToSelectFuelAmountOptions(
    val paymentBundle: PaymentBundle
  ) : NavDirections {
    override val actionId: Int = R.id.actionPumpSelectionToSelectFuelAmountOptions

    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  companion object
}
