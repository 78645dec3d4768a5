/*
 * Shows each TierEducationPage as a view that is inflated only when the ViewPager asks for that
 * position. instantiateItem fills in the tier name, the formatted points and the progress bar,
 * then adds the view to the container. It returns the view itself as the page key, which
 * isViewFromObject checks by identity and destroyItem removes.
 */
package education

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cz.ixnorel.move.R
import hu.jalbenex.core.util.formatRemoteString

/** The tier education's pages: each shows its tier, its points and the tier-o-meter filled to its progress. */
class TierEducationPagerAdapter(private val context: Context, private val pages: List<TierEducationPage>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        // attachToRoot is false because the view is added to the container explicitly below.
        val view = LayoutInflater.from(context).inflate(R.layout.item_tier_education_page, container, false)
        view.findViewById<TextView>(R.id.tierName).text = page.tier.getName(context)
        view.findViewById<TextView>(R.id.points).text = formatRemoteString(R.string.tier_education_points, context, page.points)
        // Scales progress by 100 and truncates it, so 0.375 gives 37.
        view.findViewById<ProgressBar>(R.id.progress).progress = (page.progress * 100).toInt()
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
