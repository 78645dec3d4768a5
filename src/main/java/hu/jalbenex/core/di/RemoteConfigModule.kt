package hu.jalbenex.core.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's Firebase Remote Config instance; its provider is
 * RemoteConfigModule_ProvideRemoteConfigFactory.provideRemoteConfig.
 */
@Module
@InstallIn(SingletonComponent::class)
class RemoteConfigModule
