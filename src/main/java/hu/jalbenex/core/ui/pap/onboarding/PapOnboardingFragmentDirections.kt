/*
 * Supplies the onboarding-to-scan-QR action. Its actionId names the navigation route, and
 * arguments writes screenConfig, which is DEFAULT unless another value is given, into a new Bundle
 * under "screenConfig".
 */
package hu.jalbenex.core.ui.pap.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeScreenConfig
import java.io.Serializable

class PapOnboardingFragmentDirections private constructor() {
  data class ActionPapOnboardingToScanPumpQrCode(
    val screenConfig: ScanPumpQrCodeScreenConfig = ScanPumpQrCodeScreenConfig.DEFAULT
  ) : NavDirections {
    override val actionId: Int = R.id.action_papOnboarding_to_scanPumpQrCode

    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The type check runs inside the getter, so a config type that is neither Parcelable nor
        // Serializable throws only when arguments is read. Building the action itself never fails
        // this way.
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
