/*
 * Opens the rewards screen when a sticker is tapped, putting a RewardsData that starts at
 * START_DESTINATION_BCM into the navigation bundle; the tapped sticker itself is never read.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import app.ui.common.navigate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.StickerData
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.rewards.RewardsData
import java.io.Serializable

class OpenRewardsLambda(val fragment: DashboardFragment) : (StickerData) -> Unit {
    override fun invoke(sticker: StickerData) {
        val data = RewardsData(startDestination = "START_DESTINATION_BCM")
        val bundle = Bundle()
        // Picks the bundle method by checking whether RewardsData is Parcelable or Serializable;
        // if it is neither, navigation goes ahead without rewardsData.
        if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
            bundle.putParcelable("rewardsData", data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
            bundle.putSerializable("rewardsData", data as Serializable)
        }
        // The rewards item of the bottom navigation (2131363102, as OpenRewardsAction names it).
        navigate(fragment, R.id.rewards, bundle = bundle)
    }
}
