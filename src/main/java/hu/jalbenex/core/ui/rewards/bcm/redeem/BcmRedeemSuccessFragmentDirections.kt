/*
 * Navigation action from the redeem success screen to the rewards destination, which packs its two
 * optional arguments into a Bundle.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.rewards.RewardsData
import java.io.Serializable

class BcmRedeemSuccessFragmentDirections private constructor() {
  data class BcmRedeemSuccessToRewards(
    val rewardsData: RewardsData? = null,
    val rewardId: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.bcmRedeemSuccessToRewards

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The RewardsData type is checked at runtime. It is put as a Parcelable if it implements
        // that, otherwise as a Serializable. If it is neither, rewardsData is left out, while
        // rewardId is always written, even when null.
        if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
          result.putParcelable("rewardsData", this.rewardsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
          result.putSerializable("rewardsData", this.rewardsData as Serializable?)
        }
        result.putString("rewardId", this.rewardId)
        return result
      }
  }

  companion object
}
