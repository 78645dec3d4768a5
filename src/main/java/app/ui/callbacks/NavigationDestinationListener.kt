/*
 * Keeps a LiveData-held map, and under a fixed key stores the fragment class name of each
 * destination the NavController reaches. Example: key 2 and a fragment destination leave {2: its
 * class name}.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator

internal class NavigationDestinationListener(
    private val savedStateHandle: MutableLiveData<HashMap<Int?, String?>?>,
    private val key: Int
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // A null map is replaced by an empty one, so the first event creates the map.
        val hashMap = savedStateHandle.value ?: HashMap()
        // Destinations that are not fragment destinations keep the previous entry under the key.
        val name = (destination as? FragmentNavigator.Destination)?.className
        if (name != null) {
            hashMap[key] = name
        }
        // Assigning the value notifies observers even when the map did not change.
        savedStateHandle.value = hashMap
    }
}
