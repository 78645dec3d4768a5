/*
 * Describes the navigation actions leaving the profile screen, each as a NavDirections value
 * pairing an action resource id with an argument Bundle. A caller builds one of the nested data
 * classes, and actionId and arguments are read from it. The referral action carries a String and
 * the badges action an optional BadgesData. The three survey actions carry the same SurveyDetails
 * under one key, written as Parcelable or Serializable depending on which interface its class
 * implements.
 */
package hu.jalbenex.core.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.ui.profile.badges.BadgesData
import java.io.Serializable

/**
 * It only groups the nested action classes; the private constructor and empty companion mean no
 * instance is ever created.
 */
class ProfileFragmentDirections private constructor() {
    companion object {
    }

    /**
     * Writes the referral code under key referralCode; a new Bundle is built on every read of
     * arguments, so edits to one returned bundle do not reach later reads.
     */
    data class ActionProfileToReferAFriend(public val referralCode: String) :
            NavDirections {
        override val actionId: Int
            get() = R.id.action_profile_to_refer_a_friend

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("referralCode", this.referralCode)
                return result
            }
    }

    data class ActionProfileToSurveyEdit(public val surveyDetails: SurveyDetails) :
            NavDirections {
        override val actionId: Int
            get() = R.id.action_profile_to_survey_edit

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the SurveyDetails class, not the instance, so every call
                // takes the same branch; if the class implements both interfaces, Parcelable is
                // used.
                if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putParcelable("surveyDetails", this.surveyDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putSerializable("surveyDetails", this.surveyDetails as Serializable)
                } else {
                    // This runs when arguments is read, not when the action is constructed, so
                    // building the action alone does not fail.
                    throw UnsupportedOperationException(SurveyDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Serializes exactly like the survey edit action, under the same surveyDetails key; only the
     * action id differs.
     */
    data class ActionProfileToSurveyOptions(public val surveyDetails: SurveyDetails) :
            NavDirections {
        override val actionId: Int
            get() = R.id.action_profile_to_survey_options

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putParcelable("surveyDetails", this.surveyDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putSerializable("surveyDetails", this.surveyDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(SurveyDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same serialization and key as the other two survey actions; only the action id differs.
     */
    data class ActionProfileToSurveyConsent(public val surveyDetails: SurveyDetails) :
            NavDirections {
        override val actionId: Int
            get() = R.id.action_profile_to_survey_consent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putParcelable("surveyDetails", this.surveyDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putSerializable("surveyDetails", this.surveyDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(SurveyDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * data defaults to null, so the action can be built with no argument at all.
     */
    data class ActionProfileToBadges(public val `data`: BadgesData? = null) : NavDirections {
        /**
         * Stored once at construction instead of through a getter as in the other actions; it
         * holds the same id on every read.
         */
        override val actionId: Int = R.id.action_profile_to_badges

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null data is cast as nullable, so the data key is still written with a null
                // value rather than left out.
                if (Parcelable::class.java.isAssignableFrom(BadgesData::class.java)) {
                    result.putParcelable("data", this.`data` as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BadgesData::class.java)) {
                    result.putSerializable("data", this.`data` as Serializable?)
                }
                // If BadgesData implements neither interface, no exception is raised and the
                // Bundle is returned with no data key.
                return result
            }
    }
}
