/*
 * Defines the navigation actions that leave the login screen. Each public factory in the companion
 * returns a private NavDirections class that pairs a fixed action id with the argument values it
 * was built with. Each read of arguments builds a new Bundle from those values under fixed keys.
 * equals and hashCode compare only those values, so two directions with equal arguments count as
 * equal.
 */
package hu.jalbenex.core.ui.authorization.login

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.authorization.registration.RegistrationMode
import hu.jalbenex.core.ui.authorization.registration.Social
import hu.jalbenex.core.ui.errorhandling.ErrorType

import java.io.Serializable

class LoginFragmentDirections {
  companion object {
    /**
     * The address defaults to null, and that null is still written into the bundle under
     * "emailAddress".
     */
    public fun actionLoginFragmentToEmailInput(emailAddress: String? = null): NavDirections =
        ActionLoginFragmentToEmailInput(emailAddress)

    public fun actionLoginFragmentToLocationPermissionFragment(): NavDirections =
        ActionLoginFragmentToLocationPermissionFragment()

    public fun actionLoginToError(errorType: ErrorType): NavDirections = ActionLoginToError(errorType)

    public fun actionLoginToRegister(registrationMode: Social): NavDirections =
        ActionLoginToRegister(registrationMode)
  }

  private class ActionLoginFragmentToEmailInput(
    val emailAddress: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_emailInput

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("emailAddress", this.emailAddress)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionLoginFragmentToEmailInput) return false

      if (emailAddress != other.emailAddress) return false

      return true
    }

    override fun toString(): String =
        "ActionLoginFragmentToEmailInput(emailAddress=$emailAddress)"

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, so a missing address does not
     * throw.
     */
    override fun hashCode(): Int = emailAddress.hashCode()
  }

  private class ActionLoginFragmentToLocationPermissionFragment() : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_locationPermissionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // isSignUp is always false for this action, which is why the class takes no parameters.
        result.putBoolean("isSignUp", false)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any two instances are equal, as they carry no state.
      if (other == null || other !is ActionLoginFragmentToLocationPermissionFragment) return false

      return true
    }

    /**
     * A constant hash is consistent with equals treating every instance as equal.
     */
    override fun hashCode(): Int = false.hashCode()

    override fun toString(): String =
        "ActionLoginFragmentToLocationPermissionFragment(isSignUp=false)"
  }

  private class ActionLoginToError(
    val errorType: ErrorType,
  ) : NavDirections {
    override val actionId: Int = R.id.action_login_to_error

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on the declared ErrorType class, not the runtime instance. Parcelable
        // is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          // The exception is thrown only when arguments is read, not when the direction is
          // created.
          throw UnsupportedOperationException(ErrorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionLoginToError) return false

      if (errorType != other.errorType) return false

      return true
    }

    override fun toString(): String = "ActionLoginToError(errorType=$errorType)"

    override fun hashCode(): Int = errorType.hashCode()
  }

  private class ActionLoginToRegister(
    val registrationMode: Social,
  ) : NavDirections {
    override val actionId: Int = R.id.action_login_to_register

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at RegistrationMode's class, and the Social value is then cast to the
        // chosen interface.
        if (Parcelable::class.java.isAssignableFrom(RegistrationMode::class.java)) {
          result.putParcelable("registrationMode", this.registrationMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationMode::class.java)) {
          result.putSerializable("registrationMode", this.registrationMode as Serializable)
        } else {
          throw UnsupportedOperationException(RegistrationMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionLoginToRegister) return false

      if (registrationMode != other.registrationMode) return false

      return true
    }

    override fun toString(): String = "ActionLoginToRegister(registrationMode=$registrationMode)"

    /**
     * The hash comes only from registrationMode, matching equals.
     */
    override fun hashCode(): Int = registrationMode.hashCode()
  }
}
