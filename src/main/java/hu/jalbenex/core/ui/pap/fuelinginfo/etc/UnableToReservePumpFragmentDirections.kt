/*
 * Describes the navigation from the unable-to-reserve-pump screen to pump selection from QR. The
 * action carries a ScanPumpQrCodeScreenConfig, which defaults to I_AM_AT_DIFFERENT_STATION, and
 * packs it into a fresh Bundle under "screenConfig" each time arguments is read.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeScreenConfig
import java.io.Serializable

class UnableToReservePumpFragmentDirections private constructor() {
  data class ActionUnableToReservePumpToPumpSelectionFromQr(
    val screenConfig: ScanPumpQrCodeScreenConfig = ScanPumpQrCodeScreenConfig.I_AM_AT_DIFFERENT_STATION
  ) : NavDirections {
    override val actionId: Int = R.id.action_unableToReservePump_to_pumpSelection_from_qr

    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that is both is written with
        // putParcelable. A type that is neither fails when arguments is read, not when the action
        // is constructed.
        if (Parcelable::class.java.isAssignableFrom(ScanPumpQrCodeScreenConfig::class.java)) {
          result.putParcelable("screenConfig", this.screenConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScanPumpQrCodeScreenConfig::class.java)) {
          result.putSerializable("screenConfig", this.screenConfig as Serializable)
        } else {
          throw UnsupportedOperationException(ScanPumpQrCodeScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  companion object
}
