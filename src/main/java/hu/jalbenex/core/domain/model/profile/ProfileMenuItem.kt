package hu.jalbenex.core.domain.model.profile

import androidx.annotation.IdRes
import androidx.annotation.StringRes

/** A row of the profile menu that opens one of the profile's screens (a destination of its graph). */
data class ProfileMenuItem(@StringRes val title: Int, @IdRes val destination: Int) : BaseProfileBlockData()
