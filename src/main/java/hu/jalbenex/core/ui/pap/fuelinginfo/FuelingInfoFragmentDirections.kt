/*
 * Describes the six navigation actions leading away from the fueling-info screen, each pairing an
 * action resource id with one typed argument. A caller builds one of the nested data classes and
 * hands it to the navigation controller, which uses actionId to pick the route and arguments to
 * get the destination's Bundle. Every arguments getter stores its single value under a fixed key,
 * preferring Parcelable over Serializable, and throws if the declared type supports neither.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.summary.SummaryData
import java.io.Serializable

/**
 * Holds no state; the nested action classes are constructed directly through their own
 * constructors.
 */
class FuelingInfoFragmentDirections {
    /**
     * As a data class, two instances with equal data compare equal, so identical navigation
     * requests cannot be told apart.
     */
    data class ActionFuelingInfoTimeoutToUnableToReservePump(
        val `data`: UnableToReservePumpData
    ) : NavDirections {
        /**
         * Fixed per class: every instance of this action follows the same route whatever its data.
         */
        override val actionId: Int = R.id.action_fuelingInfo_timeout_to_unableToReservePump

        /**
         * The suppression silences warnings on the casts below; each cast only runs after the
         * matching isAssignableFrom check has confirmed the interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing a returned Bundle
                // never affects the next one.
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored
                // with putParcelable. For example, if UnableToReservePumpData is Parcelable, the
                // Bundle ends up with one entry under "data" and the Serializable branch is
                // skipped.
                if (Parcelable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Reached only when the type implements neither interface; the exception is
                    // thrown when arguments is read, not when the action is constructed.
                    throw UnsupportedOperationException(UnableToReservePumpData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the assistance dialog's config under "screenConfig"; the receiving reader must use
     * the same key, as the fromBundle readers do with containsKey before get.
     */
    data class ActionFuelingInfoToFuelingInfoAssistanceDialog(
        val screenConfig: FuelingInfoAssistanceScreenConfig
    ) : NavDirections {
        override val actionId: Int = R.id.action_fuelingInfo_to_fuelingInfoAssistance_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FuelingInfoAssistanceScreenConfig::class.java)) {
                    result.putParcelable("screenConfig", this.screenConfig as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FuelingInfoAssistanceScreenConfig::class.java)) {
                    result.putSerializable("screenConfig", this.screenConfig as Serializable)
                } else {
                    throw UnsupportedOperationException(FuelingInfoAssistanceScreenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Uses the key "data" like several sibling actions; keys only need to be unique within one
     * Bundle, and each Bundle here holds a single entry.
     */
    data class ActionFuelingInfoToFuelingInfoTimeout(
        val `data`: FuelingInfoTimeOutData
    ) : NavDirections {
        override val actionId: Int = R.id.action_fuelingInfo_to_fuelingInfo_timeout

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(FuelingInfoTimeOutData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Unlike its siblings, this action uses the full property name
     * "postPaymentFuelingOverviewData" as its key, so the destination must look the value up under
     * that longer name.
     */
    data class ActionFuelingInfoToPostPaymentFuelingOverview(
        val postPaymentFuelingOverviewData: PostPaymentFuelingOverviewData
    ) : NavDirections {
        override val actionId: Int = R.id.action_FuelingInfo_to_postPaymentFuelingOverview

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
                    result.putParcelable("postPaymentFuelingOverviewData", this.postPaymentFuelingOverviewData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
                    result.putSerializable("postPaymentFuelingOverviewData", this.postPaymentFuelingOverviewData as Serializable)
                } else {
                    throw UnsupportedOperationException(PostPaymentFuelingOverviewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Opens the quit-fueling dialog with its data; on success the result Bundle, like the others,
     * has exactly one entry.
     */
    data class ActionFuelingInfoToQuitFuelingDialog(
        val `data`: QuitFuelingDialogData
    ) : NavDirections {
        override val actionId: Int = R.id.action_fuelingInfo_to_quitFueling_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Last action; its Bundle is built by the same Parcelable-then-Serializable rule as the five
     * above.
     */
    data class ActionFuelingInfoToSummary(
        val `data`: SummaryData
    ) : NavDirections {
        override val actionId: Int = R.id.action_fuelingInfo_to_summary

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SummaryData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SummaryData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(SummaryData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
