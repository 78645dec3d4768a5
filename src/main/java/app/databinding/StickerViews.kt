package app.databinding

import android.view.View
import android.widget.TextView
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView

/** The views of a sticker collection row (`item_sticker`), looked up once when the row's holder is built. */
class StickerViews(root: View) {
    val detailsTitleView: TextView = root.findViewById(R.id.detailsTitleView)
    val detailsSubTitleView: TextView = root.findViewById(R.id.detailsSubTitleView)
    val collectedView: TextView = root.findViewById(R.id.collectedView)
    val validityView: TextView = root.findViewById(R.id.validityView)
    val iconView: IconWithLoadingAndFallbackView = root.findViewById(R.id.iconView)
    val brandIconView: IconWithLoadingAndFallbackView = root.findViewById(R.id.brandIconView)
    val transitionHelper: View = root.findViewById(R.id.transitionHelper)
}
