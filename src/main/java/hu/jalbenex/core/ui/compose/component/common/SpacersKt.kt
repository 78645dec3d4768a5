package hu.jalbenex.core.ui.compose.component.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Room at the end of a scrolling tab, so its last content clears the main screen's bottom navigation. */
@Composable
fun BottomNavbarSpacer() {
    Spacer(modifier = Modifier.height(80.dp))
}

/** An 8dp gap in a column (the discover modals). */
@Composable
fun Spacer8() {
    Spacer(modifier = Modifier.height(8.dp))
}
