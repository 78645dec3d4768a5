package hu.jalbenex.core.ui.compose.component.common
