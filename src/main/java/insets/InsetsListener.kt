package insets

import androidx.viewpager.widget.ViewPager
import cz.ixnorel.move.R
import hu.jalbenex.core.ui.dashboard.tiereducation.TierEducationDialogFragment

/** A click of one of the screens, chosen by [kind]: 12 is the tier education's next, which closes it on its last page. */
class InsetsListener(private val kind: Int, private val owner: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> {
                val dialog = owner as TierEducationDialogFragment
                if (dialog.isLastPage()) {
                    dialog.dismiss()
                } else {
                    dialog.view?.findViewById<ViewPager>(R.id.viewPager)?.let { it.currentItem = it.currentItem + 1 }
                }
            }
        }
    }
}
