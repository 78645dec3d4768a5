/*
 * Typed navigation actions out of the fuel amount options screen. Each nested data class pairs one
 * navigation action id with one payload and packs that payload into a fresh Bundle whenever
 * arguments is read. The navigation controller reads actionId and arguments together. Because they
 * are data classes, two actions with equal payloads compare equal.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.selectfuelamount.detail.FuelAmountOptionDetailData
import java.io.Serializable

/**
 * Holds no state. Its only role is to group the action classes under one name.
 */
class SelectFuelAmountOptionsFragmentDirections {
  /**
   * The payload is written under the key "paymentBundle", which must match the key read by the
   * destination's own argument parser.
   */
  data class ActionSelectFuelAmountOptionsToSelectAmountDialog(
    val paymentBundle: PaymentBundle
  ) : NavDirections {
    /**
     * The id comes from generated resources. If the action is renamed or removed in the navigation
     * graph, this fails to compile.
     */
    override val actionId: Int = R.id.action_selectFuelAmountOptions_to_selectAmountDialog

    /**
     * The compiler cannot see that the runtime class checks below protect the casts, so the
     * warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
          result.putParcelable("paymentBundle", this.paymentBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
          result.putSerializable("paymentBundle", this.paymentBundle as Serializable)
        } else {
          // This is reached only if PaymentBundle implements neither interface. In that case every
          // read of arguments throws.
          throw UnsupportedOperationException(PaymentBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The getter builds a new Bundle on each read. Changes made to a returned Bundle do not
        // reach later reads.
        return result
      }
  }

  /**
   * Opens the detail screen for an amount option. The payload is stored under the key "data".
   */
  data class ActionSelectFuelAmountOptionsToFuelingOptionDetail(
    val `data`: FuelAmountOptionDetailData
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectFuelAmountOptions_to_fuelingOptionDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same order holds here: Parcelable first, then Serializable, otherwise throw.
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
   * Opens the PIN reset flow. The payload goes under "data", so the destination must read that
   * key.
   */
  data class ActionSelectFuelAmountOptionsToPinReset(
    val `data`: PinResetData
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectFuelAmountOptions_to_pinReset

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PinResetData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinResetData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(PinResetData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Shown when the pump cannot be reserved. It uses the same "data" key and the same
   * Parcelable-then-Serializable order as the other actions.
   */
  data class ActionSelectFuelAmountOptionsToUnableToReservePump(
    val `data`: UnableToReservePumpData
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectFuelAmountOptions_to_unableToReservePump

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(UnableToReservePumpData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike most actions here, this one stores its payload under "fuelingInfoData" rather than
   * "data". The receiving side has to use that exact key.
   */
  data class ActionSelectFuelAmountOptionsToFuelingInfo(
    val fuelingInfoData: FuelingInfoData
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectFuelAmountOptions_to_fuelingInfo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
   * Opens the quit-fueling dialog. Its payload goes under "data" with the same serialization
   * order.
   */
  data class ActionSelectFuelAmountOptionsToQuitFuelingDialog(
    val `data`: QuitFuelingDialogData
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectFuelAmountOptions_to_quitFuelingDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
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
   * Carries the same PaymentBundle on to the fueling overview under "paymentBundle". Its arguments
   * getter is identical in form to the select amount dialog action, but it uses a different action
   * id.
   */
  data class ActionSelectFuelAmountOptionsToFuelingOverview(
    val paymentBundle: PaymentBundle
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectFuelAmountOptions_to_fuelingOverview

    @Suppress("CAST_NEVER_SUCCEEDS")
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

  /**
   * Empty companion, kept as a place where static-style helpers can be attached.
   */
  companion object
}
