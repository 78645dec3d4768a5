/*
 * Moves the milestone dialog's arguments to and from a Bundle under fixed keys, so toBundle and
 * fromBundle must keep the same names. tierLevel is stored as a Serializable and is the only
 * required one. The others fall back to Bundle defaults: 0, false and null.
 */
package hu.jalbenex.core.ui.dashboard.milestone

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.TierLevel

/** The milestone celebration's arguments: the member's tier, points against the milestone's count, and whose name it greets. */
data class MilestoneDialogArgs(
    val tierLevel: TierLevel,
    val points: Int,
    val count: Int,
    val named: Boolean = false,
    val name: String? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("tierLevel", tierLevel)
        putInt("points", points)
        putInt("count", count)
        putBoolean("named", named)
        putString("name", name)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MilestoneDialogArgs {
            // Set before reading, so the bundle unparcels TierLevel with this class's loader.
            bundle.classLoader = MilestoneDialogArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val tierLevel = bundle.getSerializable("tierLevel") as? TierLevel
                ?: throw IllegalArgumentException("Required argument \"tierLevel\" is missing and does not have an android:defaultValue")
            // Reaching this line means tierLevel was present and was a TierLevel; otherwise the
            // line above threw IllegalArgumentException.
            return MilestoneDialogArgs(tierLevel, bundle.getInt("points"), bundle.getInt("count"), bundle.getBoolean("named"), bundle.getString("name"))
        }
    }
}
