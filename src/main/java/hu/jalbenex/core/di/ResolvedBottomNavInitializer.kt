/*
 * Dagger qualifier for the bottom-navigation initializer binding, with binary retention.
 */
package hu.jalbenex.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ResolvedBottomNavInitializer
