package app.di.factory

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the private preferences file of the Marketing Cloud adapter on first use.
 */
class SharedPreferencesInitializer(
    private val manager: MarketingCloudManager,
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        manager.context.getSharedPreferences("marketing-cloud-manager", Context.MODE_PRIVATE)
}
