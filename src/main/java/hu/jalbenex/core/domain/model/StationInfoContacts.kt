package hu.jalbenex.core.domain.model

import android.os.Parcelable
import hu.jalbenex.core.util.Listable
import kotlinx.parcelize.Parcelize

/** Who runs a station and how to reach them, as the station's info tab shows it. */
@Parcelize
data class StationInfoContacts(
    val companyName: String?,
    val address: String?,
    val city: String?,
    val phoneNumber: String?,
    val internationalPhoneNumber: String?,
    val email: String?,
) : Parcelable, Listable
