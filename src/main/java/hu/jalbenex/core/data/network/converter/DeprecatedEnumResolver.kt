/*
 * Maps an enum name that is no longer listed to a current value, or returns null.
 */
package hu.jalbenex.core.data.network.converter

interface DeprecatedEnumResolver<T> {
    fun resolveDeprecatedEnumName(name: String): T?
}
