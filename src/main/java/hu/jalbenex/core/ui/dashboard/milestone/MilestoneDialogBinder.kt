/*
 * Turns an inflated milestone dialog root into a FragmentMilestoneDialogBinding by looking up six
 * child views by id. It then hands them, with the root cast to ViewGroup, to the binding's
 * constructor. MilestoneDialogFragment passes the shared instance to its base class.
 */
package hu.jalbenex.core.ui.dashboard.milestone

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import cz.ixnorel.move.R
import hu.jalbenex.core.databinding.FragmentMilestoneDialogBinding

// Binds the milestone dialog layout, failing on the first missing child view.
class MilestoneDialogBinder : Function1<View, FragmentMilestoneDialogBinding> {
    override fun invoke(view: View): FragmentMilestoneDialogBinding {
        // Lookups run in a fixed order: badge, badgeAnimation, badgeLoopAnimation, closeIcon,
        // tierName, title. Each lookup sits inside the previous one's success, so if both
        // closeIcon and title are missing, the error names closeIcon.
        val badge = ViewBindings.findChildViewById<ImageView>(view, R.id.badge)
        if (badge != null) {
            val badgeAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.badgeAnimation)
            if (badgeAnimation != null) {
                val badgeLoopAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.badgeLoopAnimation)
                if (badgeLoopAnimation != null) {
                    val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.closeIcon)
                    if (closeIcon != null) {
                        val tierName = ViewBindings.findChildViewById<TextView>(view, R.id.tierName)
                        if (tierName != null) {
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                            if (title != null) {
                                // The root is cast to ViewGroup without a check, so a root that is
                                // not a ViewGroup throws ClassCastException here rather than the
                                // NullPointerException used for missing children.
                                return FragmentMilestoneDialogBinding(
                                    view as ViewGroup,
                                    badge,
                                    badgeAnimation,
                                    badgeLoopAnimation,
                                    closeIcon,
                                    tierName,
                                    title
                                )
                            } else {
                                // getResourceName gives the package:type/entry form of the id, so
                                // the message names the exact resource that was absent.
                                val name = view.resources.getResourceName(R.id.title)
                                throw NullPointerException("Missing required view with ID: ".plus(name))
                            }
                        } else {
                            val name = view.resources.getResourceName(R.id.tierName)
                            throw NullPointerException("Missing required view with ID: ".plus(name))
                        }
                    } else {
                        val name = view.resources.getResourceName(R.id.closeIcon)
                        throw NullPointerException("Missing required view with ID: ".plus(name))
                    }
                } else {
                    val name = view.resources.getResourceName(R.id.badgeLoopAnimation)
                    throw NullPointerException("Missing required view with ID: ".plus(name))
                }
            } else {
                val name = view.resources.getResourceName(R.id.badgeAnimation)
                throw NullPointerException("Missing required view with ID: ".plus(name))
            }
        } else {
            val name = view.resources.getResourceName(R.id.badge)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
    }

    /**
     * The binder holds no fields, so one instance can be shared by every caller.
     */
    companion object {
        @JvmField
        val instance = MilestoneDialogBinder()
    }
}
