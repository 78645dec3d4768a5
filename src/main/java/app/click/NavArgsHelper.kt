package app.click

import android.os.Bundle

/** Shared reads of Safe-Args bundles. */
object NavArgsHelper {

    /**
     * Whether [bundle] holds [key]; the bundle first gets the class loader of [argsClass], so
     * values of the app's own classes can be unparcelled. [name] is the parameter's name.
     */
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
