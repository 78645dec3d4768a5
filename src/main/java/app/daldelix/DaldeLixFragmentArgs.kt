/*
 * Navigation arguments for the DaldeLix screen, holding a single non-null
 * DaldeLixPresentationModel. equals, hashCode and toString all depend only on that model, so two
 * instances with equal models are interchangeable. fromBundle checks that the key is present, that
 * the model type can be stored in a Bundle, and that the value is non-null, and each failure
 * throws its own exception.
 */
package app.daldelix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.click.NavArgsHelper
import hu.jalbenex.core.ui.dashboard.daldelix.DaldeLixPresentationModel
import java.io.Serializable

class DaldeLixFragmentArgs(val presentationModel: DaldeLixPresentationModel) : NavArgs {

    override fun equals(that: Any?): Boolean {
        if (this === that) {
            return true
        } else if (that !is DaldeLixFragmentArgs) {
            return false
        } else {
            return this.presentationModel == that.presentationModel
        }
    }

    override fun hashCode(): Int {
        return this.presentationModel.hashCode()
    }

    override fun toString(): String {
        return "DaldeLixFragmentArgs(presentationModel=" + this.presentationModel + ')'
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DaldeLixFragmentArgs {
            // A missing key fails here with its own message, before any type or null check runs.
            if (!NavArgsHelper.containsArgument(bundle, "bundle", DaldeLixFragmentArgs::class.java, "presentationModel")) {
                throw IllegalArgumentException("Required argument \"presentationModel\" is missing and does not have an android:defaultValue")
            }
            // The check is on the model class rather than the stored value, so an unsupported type
            // fails on every call whatever the bundle holds.
            if (!Parcelable::class.java.isAssignableFrom(DaldeLixPresentationModel::class.java)
                && !Serializable::class.java.isAssignableFrom(DaldeLixPresentationModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    DaldeLixPresentationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // If the key holds an object of another type, this cast throws ClassCastException
            // rather than one of the messages above.
            val model = bundle.get("presentationModel") as DaldeLixPresentationModel?
            if (model == null) {
                throw IllegalArgumentException("Argument \"presentationModel\" is marked as non-null but was passed a null value.")
            }
            return DaldeLixFragmentArgs(model)
        }
    }
}
