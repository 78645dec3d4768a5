/*
 * Finds five views of an inflated layout by id and hands them out as a ViewBinding, so callers
 * read fields instead of repeating lookups.
 */
package education

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import cz.ixnorel.move.R
import hu.jalbenex.core.ui.common.RemoteTextView

/** The tier education sheet's views (fragment_tier_education_dialog). */
class TierEducationViewHolder(private val root: View) : ViewBinding {
    /**
     * All lookups run in the constructor, so a missing id fails when the holder is made rather
     * than when a field is first used.
     */
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val container: View = root.findViewById(R.id.container)
    val description: RemoteTextView = root.findViewById(R.id.description)
    val image: ImageView = root.findViewById(R.id.image)

    override fun getRoot(): View = root
}
