package dashboard.delegates

import android.view.View
import app.dashboard.actions.ItemClickHandler
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/** A prize-winning game card's tap: hands [onClick] the game the holder shows at that moment. */
class PrizeGameClickListener(
    private val onClick: ItemClickHandler,
    private val holder: AdapterDelegateViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClick(holder.item as Any)
    }
}
