/*
 * Rebuilds the pre-setup PIN screen's two navigation arguments from a Bundle and gives the holder
 * value equality. fromBundle reads "data" first and "setupFlowStartingPoint" second, so a bundle
 * that lacks both reports only the "data" problem. A key that is missing, or present with a null
 * value, throws IllegalArgumentException. No instance is ever built with a missing argument.
 * equals, hashCode and toString all use both properties.
 */
package hu.jalbenex.core.ui.pap.pin.etc

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

@StabilityInferred(parameters = 1)
public class PreSetupPinFragmentArgs(
  public val `data`: PreSetupPinData,
  public val setupFlowStartingPoint: SetupFlowStartingPoint,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreSetupPinFragmentArgs {
      // Custom Parcelable or Serializable classes can only be unmarshalled if the bundle has a
      // class loader that can see them.
      bundle.setClassLoader(PreSetupPinFragmentArgs::class.java.classLoader)
      val __data : PreSetupPinData?
      if (bundle.containsKey("data")) {
        // The check is on the declared class, not on the stored value. If PreSetupPinData
        // implemented neither interface, every call would throw even though the key is present.
        if (Parcelable::class.java.isAssignableFrom(PreSetupPinData::class.java) ||
            Serializable::class.java.isAssignableFrom(PreSetupPinData::class.java)) {
          // A value of another type stored under "data" fails here with ClassCastException, not
          // IllegalArgumentException.
          __data = bundle.get("data") as PreSetupPinData?
        } else {
          throw UnsupportedOperationException(PreSetupPinData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value counts as an error, just like a missing key.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __setupFlowStartingPoint : SetupFlowStartingPoint?
      if (bundle.containsKey("setupFlowStartingPoint")) {
        // This repeats the same type check and null rules for the second argument, applied to
        // SetupFlowStartingPoint.
        if (Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
          __setupFlowStartingPoint = 
              bundle.get("setupFlowStartingPoint") as SetupFlowStartingPoint?
        } else {
          throw UnsupportedOperationException(SetupFlowStartingPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__setupFlowStartingPoint == null) {
          throw IllegalArgumentException("Argument \"setupFlowStartingPoint\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"setupFlowStartingPoint\" is missing and does not have an android:defaultValue")
      }
      return PreSetupPinFragmentArgs(__data, __setupFlowStartingPoint)
    }
  }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PreSetupPinFragmentArgs) return false
    if (this.`data` != other.`data`) return false
    if (this.setupFlowStartingPoint != other.setupFlowStartingPoint) return false
    return true
  }

  override public fun hashCode(): Int {
    // Both hashes are combined in order as 31 times the data hash plus the starting-point hash.
    // For example, hashes 2 and 5 give 67.
    var result = `data`.hashCode()
    result = 31 * result + setupFlowStartingPoint.hashCode()
    return result
  }

  override public fun toString(): String =
      "PreSetupPinFragmentArgs(" + "data=" + `data` + ", " +
      "setupFlowStartingPoint=" + setupFlowStartingPoint + ")"
}
