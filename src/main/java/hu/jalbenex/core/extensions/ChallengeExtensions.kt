package hu.jalbenex.core.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** A seed made from this id, so a challenge's stamps get the same tilts each time it is shown. */
fun String.toSeed(): Long = hashCode().toLong()

/** Key of the flag [setChallengeDetailsFlag] keeps in a fragment's arguments. */
const val ARG_IS_CHALLENGE_DETAILS = "isChallengeDetails"

/** Marks in the fragment's arguments whether it shows a challenge's details. */
fun Fragment.setChallengeDetailsFlag(isChallengeDetails: Boolean) {
    arguments = (arguments ?: bundleOf()).apply { putBoolean(ARG_IS_CHALLENGE_DETAILS, isChallengeDetails) }
}
