/*
 * Packs and unpacks NeoDayFragment's navigation argument. toBundle writes it, and fromBundle and
 * fromSavedStateHandle read it back, throwing IllegalArgumentException when it is missing or null.
 */
package hu.jalbenex.core.ui.neoday

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments of NeoDayFragment: the campaign to open, under the key "data".
 */
data class NeoDayFragmentArgs(
    val data: NeoDayScreenData
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("data", data as Serializable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NeoDayFragmentArgs {
            // Set before reading so that the value's class can be loaded with this app's class
            // loader.
            bundle.classLoader = NeoDayFragmentArgs::class.java.classLoader
            require(bundle.containsKey("data")) { "Required argument \"data\" is missing and does not have an android:defaultValue" }
            // as? makes a value of another type fail the same way as null.
            @Suppress("DEPRECATION")
            val data = bundle.get("data") as? NeoDayScreenData
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return NeoDayFragmentArgs(data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NeoDayFragmentArgs {
            // A missing value and a null value end in the same exception.
            val data = savedStateHandle.get<NeoDayScreenData>("data")
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return NeoDayFragmentArgs(data)
        }
    }
}
