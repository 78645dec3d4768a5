package hu.jalbenex.core.domain.model.pap.pumpselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A station where the customer can pay at the pump. */
@Parcelize
data class PumpStation(
    val id: String,
    val name: String?,
    val address: String?,
    val phoneNumber: String?,
    /** Whether the station is within its opening hours (help while fuelling depends on it). */
    val isOpen: Boolean = false
) : Parcelable
