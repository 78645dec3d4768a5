package hu.jalbenex.core.domain.model.pap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the PIN-creation screen is opened with: the flow that asked for the new PIN. */
@Parcelize
data class PinCreateData(val source: AuthenticationSource) : Parcelable
