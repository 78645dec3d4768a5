/*
 * Hilt module installed in the fragment component; it declares no provider methods.
 */
package hu.jalbenex.core.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object ResolvedDelegateProviderModule
