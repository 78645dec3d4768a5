/*
 * Finds each view of the tracking screen once, while the binding is constructed, and exposes it as
 * a typed property. Each of the seventeen lookups goes through requireViewById from
 * CustomViewBinding, so the layout given as rootView is expected to contain every listed id.
 */
package hu.jalbenex.core.ui.pwg.tracking

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.common.viewbinding.CustomViewBinding

@StabilityInferred(parameters = 0)
class PrizeWinningGameTrackingFragmentBinding(rootView: View) : CustomViewBinding(rootView) {
    /**
     * remoteTextView and toastView give their type on the property because their lookups pass no
     * type argument.
     */
    val remoteTextView: RemoteTextView = requireViewById(R.id.remoteTextView)
    val containerView = requireViewById<ViewGroup>(R.id.containerView)
    val imageView = requireViewById<ImageView>(R.id.imageView)
    val titleText = requireViewById<TextView>(R.id.titleText)
    val subtitleText = requireViewById<TextView>(R.id.subtitleText)
    val valueText = requireViewById<TextView>(R.id.valueText)
    val amountText = requireViewById<TextView>(R.id.amountText)
    val dateText = requireViewById<TextView>(R.id.dateText)
    val statusText = requireViewById<TextView>(R.id.statusText)
    val noteText = requireViewById<TextView>(R.id.noteText)
    val detailText = requireViewById<TextView>(R.id.detailText)
    val labelText = requireViewById<TextView>(R.id.labelText)
    val dividerView = requireViewById<View>(R.id.dividerView)
    val actionText = requireViewById<TextView>(R.id.actionText)
    val logoImage = requireViewById<ImageView>(R.id.logoImage)
    val footerText = requireViewById<TextView>(R.id.footerText)
    val toastView: CoreToast = requireViewById(R.id.toastView)
}
