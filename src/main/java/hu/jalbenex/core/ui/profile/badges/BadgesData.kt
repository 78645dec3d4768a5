package hu.jalbenex.core.ui.profile.badges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the profile's badges action (ProfileFragmentDirections.ActionProfileToBadges) hands the badges
 * screen; nothing of the tree reads a member of it yet (the screen, BadgesFragment, is not built).
 */
@Parcelize
class BadgesData : Parcelable
