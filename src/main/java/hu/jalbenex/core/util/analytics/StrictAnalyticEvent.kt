/*
 * Base analytics event: a name plus overridable parameters, which are empty by default, printed
 * together by toString.
 */
package hu.jalbenex.core.util.analytics

import androidx.annotation.Size

open class StrictAnalyticEvent(@Size(min = 1, max = 40) val name: String) {
    open fun getParameters(): Map<String, Any?> {
        return emptyMap()
    }

    final override fun toString(): String {
        return "NAME: ${name}\n" + getParameters()
    }
}
