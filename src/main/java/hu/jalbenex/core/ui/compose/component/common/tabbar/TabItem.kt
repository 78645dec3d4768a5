/*
 * Pairs a tab title with the composable lambda that renders its screen.
 */
package hu.jalbenex.core.ui.compose.component.common.tabbar

import androidx.compose.runtime.Composable

data class TabItem(val title: String, val screen: @Composable () -> Unit)
