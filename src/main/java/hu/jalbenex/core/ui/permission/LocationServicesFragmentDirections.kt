/*
 * Offers no navigation actions: private constructor, empty companion object.
 */
package hu.jalbenex.core.ui.permission

class LocationServicesFragmentDirections private constructor() {
    companion object {
    }
}
