package hu.jalbenex.core.domain.model.profile

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * A row of the profile menu that opens one of the profile's screens (a destination or action of its
 * graph), with the screen's arguments.
 */
data class ProfileMenuItem(
    @StringRes val title: Int,
    @IdRes val destination: Int,
    val arguments: Bundle? = null,
) : BaseProfileBlockData()
