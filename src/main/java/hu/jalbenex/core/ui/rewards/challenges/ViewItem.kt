package hu.jalbenex.core.ui.rewards.challenges

import android.view.View

/** A special offer's view that the tilt effect moves (PersonalizedOfferHelper). */
class ViewItem(val view: View)
