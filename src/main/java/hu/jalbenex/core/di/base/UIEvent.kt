/*
 * Marker type for the one-off events passed to the base screens' onEvent.
 */
package hu.jalbenex.core.di.base

interface UIEvent
