/*
 * Builds the navigation action from the details screen to the consent screen. It packs the
 * PrizeWinningGameData into a Bundle under the same key that the args class reads. NavDirections
 * carries the action id together with the arguments, and the arguments Bundle is built anew on
 * each access.
 */
package hu.jalbenex.core.ui.pwg.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import java.io.Serializable

public class PrizeWinningGameDetailsFragmentDirections private constructor() {
  private data class ActionPwgDetailsToPwgConsent(
    public val prizeWinningGameData: PrizeWinningGameData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pwgDetails_to_pwgConsent

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
          result.putParcelable("prizeWinningGameData", this.prizeWinningGameData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
          result.putSerializable("prizeWinningGameData", this.prizeWinningGameData as Serializable)
        } else {
          throw UnsupportedOperationException(PrizeWinningGameData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionPwgDetailsToPwgConsent(prizeWinningGameData: PrizeWinningGameData):
        NavDirections = ActionPwgDetailsToPwgConsent(prizeWinningGameData)
  }
}
