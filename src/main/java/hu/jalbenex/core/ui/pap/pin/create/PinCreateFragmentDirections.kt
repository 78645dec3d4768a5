/*
 * Defines the navigation actions that leave the PIN creation screen, each pairing a fixed action
 * id with a Bundle holding its one argument. The Bundle is rebuilt on every read of arguments, so
 * the argument's type is checked only when navigation reads it, not when the action is created.
 * The quit-fueling action is a data class, and the biometric setup action writes equals, hashCode
 * and toString by hand over its single field, so both compare by argument value.
 */
package hu.jalbenex.core.ui.pap.pin.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricSetupData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and only groups the action
 * classes.
 */
internal class PinCreateFragmentDirections private constructor() {
    data class ActionPinCreateToQuitFuelingDialog(
        val `data`: QuitFuelingDialogData
    ) : NavDirections {
        public override val actionId: Int = R.id.action_pin_create_to_quit_fueling_dialog

        public override val arguments: Bundle
            @SuppressWarnings("unchecked")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // with putParcelable.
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

    class ActionPinCreateToBiometricSetup(
        public val biometricSetupData: BiometricSetupData
    ) : NavDirections {
        public override val actionId: Int = R.id.action_pin_create_to_biometric_setup

        public override val arguments: Bundle
            @SuppressWarnings("unchecked")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BiometricSetupData::class.java)) {
                    result.putParcelable("biometricSetupData", this.biometricSetupData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BiometricSetupData::class.java)) {
                    result.putSerializable("biometricSetupData", this.biometricSetupData as
                        Serializable)
                } else {
                    throw UnsupportedOperationException(BiometricSetupData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two instances are equal when their biometricSetupData values are equal, matching the
         * hashCode below.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionPinCreateToBiometricSetup) return false
            if (biometricSetupData != other.biometricSetupData) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            // Starting from 0, this gives 31 * 0 + h, so the result is exactly the field's own
            // hash.
            result = 31 * result + biometricSetupData.hashCode()
            return result
        }

        public override fun toString(): String =
            "ActionPinCreateToBiometricSetup(biometricSetupData=$biometricSetupData)"
    }

    /**
     * The companion object is empty, so it defines no factory functions.
     */
    companion object
}
