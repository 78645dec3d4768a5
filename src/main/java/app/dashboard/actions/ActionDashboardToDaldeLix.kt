/*
 * Builds the navigation request from the dashboard that carries a DaldeLixPresentationModel: the
 * NavController takes actionId to pick the action and arguments for the Bundle the destination
 * receives. As a data class, two requests with equal models are equal.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.dashboard.daldelix.DaldeLixPresentationModel
import java.io.Serializable

data class ActionDashboardToDaldeLix(
    val presentationModel: DaldeLixPresentationModel,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_dashboard_to_station_prefilter
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not the runtime object, so the same branch
            // wins on every call, and Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(DaldeLixPresentationModel::class.java)) {
                result.putParcelable("presentationModel", this.presentationModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DaldeLixPresentationModel::class.java)) {
                result.putSerializable("presentationModel", this.presentationModel as Serializable)
            } else {
                throw UnsupportedOperationException(DaldeLixPresentationModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
