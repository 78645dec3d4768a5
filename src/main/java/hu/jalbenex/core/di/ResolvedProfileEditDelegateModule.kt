/*
 * Hilt module installed in the ViewModel component; it declares no bindings.
 */
package hu.jalbenex.core.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object ResolvedProfileEditDelegateModule
