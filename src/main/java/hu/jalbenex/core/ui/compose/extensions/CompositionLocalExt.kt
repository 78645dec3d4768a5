package hu.jalbenex.core.ui.compose.extensions
