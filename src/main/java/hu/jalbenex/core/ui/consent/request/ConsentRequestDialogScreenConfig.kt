package hu.jalbenex.core.ui.consent.request

import android.os.Parcelable
import hu.jalbenex.core.data.network.model.customer.ConsentType
import kotlinx.parcelize.Parcelize

/** Which single consent the consent-request dialog asks for. */
@Parcelize
data class ConsentRequestDialogScreenConfig(val consentType: ConsentType) : Parcelable, java.io.Serializable
