package education

import android.os.Bundle
import androidx.navigation.NavArgs

/** The tier education's argument: whether the member already reached the tier shown (its last page differs). */
data class TierEducationArgs(val reached: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("reached", reached) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TierEducationArgs {
            bundle.classLoader = TierEducationArgs::class.java.classLoader
            return TierEducationArgs(bundle.getBoolean("reached", false))
        }
    }
}
