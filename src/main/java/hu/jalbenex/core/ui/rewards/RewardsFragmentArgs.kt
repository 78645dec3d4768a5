/*
 * Carries the optional rewardsData and rewardId arguments of RewardsFragment through a Bundle
 * under the keys "rewardsData" and "rewardId". toBundle chooses Parcelable or Serializable storage
 * by which interface RewardsData implements. fromBundle reads both back and gives null for a
 * missing key.
 */
package hu.jalbenex.core.ui.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Args Class for [hu.jalbenex.core.ui.rewards.RewardsFragment].
 *
 * @property rewardsData the rewards data passed to the [RewardsFragment]
 * @property rewardId the ID of the Reward to show
 */
@StabilityInferred(parameters = 1)
data class RewardsFragmentArgs(val rewardsData: RewardsData? = null, val rewardId: String? = null): NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // If RewardsData implements neither interface, nothing is written under "rewardsData", so
        // fromBundle later gives null for it.
        if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
            result.putParcelable("rewardsData", this.rewardsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
            result.putSerializable("rewardsData", this.rewardsData as Serializable?)
        }
        result.putString("rewardId", this.rewardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsFragmentArgs {
            // Lets the bundle resolve the app's classes when it unparcels rewardsData.
            bundle.setClassLoader(RewardsFragmentArgs::class.java.classLoader)
            val rewardsData: RewardsData?
            if (bundle.containsKey("rewardsData")) {
                if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RewardsData::class.java)
                ) {
                    rewardsData = bundle.get("rewardsData") as RewardsData?
                } else {
                    // Thrown only when the key is present and RewardsData implements neither
                    // interface.
                    throw UnsupportedOperationException(
                        RewardsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                rewardsData = null
            }
            // An absent key and a stored null both give null.
            val rewardId: String? = if (bundle.containsKey("rewardId")) bundle.getString("rewardId") else null
            return RewardsFragmentArgs(rewardsData, rewardId)
        }
    }
}
