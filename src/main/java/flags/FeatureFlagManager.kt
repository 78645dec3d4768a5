package flags

import com.evvorix.neodaysdk.components.featureflags.FeatureFlag
import com.evvorix.neodaysdk.components.featureflags.FeatureFlagIdentifier

/**
 * The NeoDay SDK's feature flags as the server last sent them; a flag the server did not send is
 * off.
 */
class FeatureFlagManager private constructor() {

    @Volatile
    private var flags: Map<String, Boolean> = emptyMap()

    fun update(featureFlags: List<FeatureFlag>) {
        flags = featureFlags.associate { it.identifier.rawValue to it.isEnabled }
    }

    fun isEnabled(identifier: FeatureFlagIdentifier): Boolean = flags[identifier.rawValue] == true

    companion object {
        private val instance = FeatureFlagManager()

        @JvmStatic
        fun getInstance(): FeatureFlagManager = instance
    }
}
