/*
 * Marker type that bounds the state each base screen's render receives.
 */
package hu.jalbenex.core.di.base

interface CoreViewState
