/*
 * Writes the tier-up dialog's arguments to a Bundle and reads them back under the same keys, with
 * tierLevel as a Serializable and name as a string. fromBundle throws IllegalArgumentException
 * when tierLevel is missing or of another type.
 */
package hu.jalbenex.core.ui.dashboard.milestone

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.TierLevel

/** The tier-up celebration's arguments: the tier entered and the member's name (empty: none). */
data class TierEnterDialogFragmentArgs(
    val tierLevel: TierLevel,
    val name: String = "",
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("tierLevel", tierLevel)
        putString("name", name)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TierEnterDialogFragmentArgs {
            bundle.classLoader = TierEnterDialogFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val tierLevel = bundle.getSerializable("tierLevel") as? TierLevel
                ?: throw IllegalArgumentException("Required argument \"tierLevel\" is missing and does not have an android:defaultValue")
            // A missing or null name becomes empty, matching the constructor's default.
            return TierEnterDialogFragmentArgs(tierLevel, bundle.getString("name") ?: "")
        }
    }
}
