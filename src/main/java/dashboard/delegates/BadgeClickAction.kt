package dashboard.delegates

import android.view.View
import app.dashboard.actions.ClickHandler

/** The badge card's action view: a tap runs the card's [ClickHandler]. */
class BadgeClickAction(private val onClick: ClickHandler) : View.OnClickListener {
    override fun onClick(view: View) = onClick()
}
