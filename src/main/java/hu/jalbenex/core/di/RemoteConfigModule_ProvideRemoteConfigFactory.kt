/*
 * Builds the app's FirebaseRemoteConfig for Dagger: get() calls the static provider, which takes
 * the shared instance and sets a 900-second (15-minute) minimum fetch interval. It also registers
 * bundled XML defaults, then returns the instance. The returned settings tasks are not awaited.
 */
package hu.jalbenex.core.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import hu.jalbenex.core.R

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RemoteConfigModule_ProvideRemoteConfigFactory(
    private val module: RemoteConfigModule
) : Factory<FirebaseRemoteConfig> {

    override fun get(): FirebaseRemoteConfig = provideRemoteConfig(module)

    companion object {
        @JvmStatic
        fun provideRemoteConfig(module: RemoteConfigModule?): FirebaseRemoteConfig {
            // Throws NullPointerException when the module argument is null.
            module!!
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(900).build()
            )

            remoteConfig.setDefaultsAsync(R.xml.default_remote_config)

            return remoteConfig
        }
    }
}
