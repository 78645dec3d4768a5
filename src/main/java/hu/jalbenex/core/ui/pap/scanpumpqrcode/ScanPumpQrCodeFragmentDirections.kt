/*
 * Builds the NavDirections for each navigation action that leaves the scan-pump screen. Each
 * private data class pairs one action resource id with one argument. Its arguments getter packs
 * that argument into a new Bundle on every read, preferring Parcelable over Serializable. Callers
 * reach these classes only through the companion's factory functions, which return them typed as
 * NavDirections. Because they are data classes, two directions built with equal arguments compare
 * equal.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

/**
 * The constructor is private and nothing in the class calls it, so only the companion object is
 * ever used.
 */
class ScanPumpQrCodeFragmentDirections private constructor() {
  private data class ActionScanPumpQrCodeToSelectFuelAmount(
    public val paymentBundle: PaymentBundle,
  ) : NavDirections {
    /**
     * The navigation graph resolves this action id to the destination the user moves to.
     */
    public override val actionId: Int = R.id.action_scanPumpQrCode_to_selectFuelAmount

    @Suppress("unchecked_cast", "DEPRECATION")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle on each read, so callers never share or mutate one instance.
        val result = Bundle()
        // The check runs on the declared class, so Parcelable is chosen when PaymentBundle
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
          // The key must match the argument name that the destination reads back.
          result.putParcelable("paymentBundle", this.paymentBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
          result.putSerializable("paymentBundle", this.paymentBundle as Serializable)
        } else {
          // Reached only when PaymentBundle implements neither interface. The error appears when
          // arguments is read, not when the direction is created.
          throw UnsupportedOperationException(PaymentBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument the same way as the select-fuel-amount action; only the action id differs.
   */
  private data class ActionScanPumpQrCodeToConfirmPumpDialog(
    public val paymentBundle: PaymentBundle,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_scanPumpQrCode_to_confirmPumpDialog

    @Suppress("unchecked_cast", "DEPRECATION")
    public override val arguments: Bundle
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
   * Same packing again under the same paymentBundle key, sent to a different destination.
   */
  private data class ActionScanPumpQrCodeToSelectFuelAmountOptions(
    public val paymentBundle: PaymentBundle,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_scanPumpQrCode_to_selectFuelAmountOptions

    @Suppress("unchecked_cast", "DEPRECATION")
    public override val arguments: Bundle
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
   * Sends the quit-fueling dialog data under the key data, using the same
   * Parcelable-then-Serializable choice.
   */
  private data class ActionScanPumpQrCodeToQuitFuelingDialog(
    public val `data`: QuitFuelingDialogData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_scanPumpQrCode_to_quit_fueling_dialog

    @Suppress("unchecked_cast", "DEPRECATION")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * One factory per action. Each wraps its argument as given, without copying or validating it.
   */
  public companion object {
    public fun actionScanPumpQrCodeToSelectFuelAmount(paymentBundle: PaymentBundle): NavDirections =
        ActionScanPumpQrCodeToSelectFuelAmount(paymentBundle)

    public fun actionScanPumpQrCodeToConfirmPumpDialog(paymentBundle: PaymentBundle): NavDirections
        = ActionScanPumpQrCodeToConfirmPumpDialog(paymentBundle)

    public fun actionScanPumpQrCodeToSelectFuelAmountOptions(paymentBundle: PaymentBundle):
        NavDirections = ActionScanPumpQrCodeToSelectFuelAmountOptions(paymentBundle)

    /**
     * Hides the private class behind the NavDirections interface, like the other three factories.
     */
    public fun actionScanPumpQrCodeToQuitFuelingDialog(`data`: QuitFuelingDialogData): NavDirections
        = ActionScanPumpQrCodeToQuitFuelingDialog(data)
  }
}
