/*
 * Holds the navigation argument for the error screen and rebuilds it from a Bundle. fromBundle
 * runs three checks in order: the errorType key must be present, ErrorType must be Parcelable or
 * Serializable, and the stored value must be non-null. Each failure throws with a message naming
 * errorType.
 */
package app.errorfragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.click.NavArgsHelper
import hu.jalbenex.core.ui.errorhandling.ErrorType
import java.io.Serializable

data class ErrorFragmentArgs(val errorType: ErrorType) : NavArgs {

   companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
         if (!NavArgsHelper.containsArgument(bundle, "bundle", ErrorFragmentArgs::class.java, "errorType")) {
            throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
         }
         if (!Parcelable::class.java.isAssignableFrom(ErrorType::class.java) && !Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
            throw UnsupportedOperationException(ErrorType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
         }
         // A value stored under this key with another type fails the cast with ClassCastException
         // before the null check.
         val errorType = bundle.get("errorType") as ErrorType?
         if (errorType == null) {
            throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
         }
         return ErrorFragmentArgs(errorType)
      }
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is ErrorFragmentArgs) {
         return false
      }
      // Equality and hash code depend only on errorType, so two args with equal types compare
      // equal.
      return errorType == other.errorType
   }

   override fun hashCode(): Int {
      return errorType.hashCode()
   }

   override fun toString(): String {
      return "ErrorFragmentArgs(errorType=" + errorType + ")"
   }
}
