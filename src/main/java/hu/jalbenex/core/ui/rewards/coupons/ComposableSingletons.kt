/*
 * Holds prebuilt composable lambdas for lazy lists and a staggered grid: square 5dp or 11dp
 * spacers and a padded list header.
 */
package hu.jalbenex.core.ui.rewards.coupons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.compose.component.common.ListHeader
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor

/**
 * Modifier.size sets width and height alike, so this gap is 5dp whichever way the list scrolls.
 */
internal val spacer5dpFirst: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(5.dp))
}

/**
 * Same square spacer, but 11dp per side.
 */
internal val spacer11dpFirst: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(11.dp))
}

internal val spacer5dpSecond: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(5.dp))
}

internal val spacer11dpSecond: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(11.dp))
}

/**
 * The header text comes from getRemoteStringFor with R.string.validite_title. Padding is 16dp at
 * the start and 8dp top and bottom, with none at the end.
 */
internal val listHeader: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    ListHeader(
        getRemoteStringFor(R.string.validite_title),
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
    )
}
