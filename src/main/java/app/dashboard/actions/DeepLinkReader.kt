/*
 * Reads the host activity's intent data string and, on a match, clears the intent data before
 * passing the match on, so later calls find no data.
 */
package app.dashboard.actions

import androidx.fragment.app.Fragment
import kotlin.text.MatchResult

class DeepLinkReader(private val host: Fragment) {
    fun handleRegexDeepLink(pattern: String, match: (MatchResult) -> Unit) {
        // Does nothing without an activity, without intent data, or when the pattern finds
        // nothing.
        host.activity?.intent?.dataString?.let { data ->
            pattern.toRegex().find(data)?.let { result ->
                host.requireActivity().intent.data = null
                match(result)
            }
        }
    }

    fun <T> handleDeepLink(extract: (String) -> T?, match: (T) -> Unit) {
        host.activity?.intent?.dataString?.let { data ->
            extract(data)?.let { result ->
                host.requireActivity().intent.data = null
                match(result)
            }
        }
    }
}
