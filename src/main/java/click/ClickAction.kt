package click

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/**
 * A row's binder that makes the whole row run [onClick] when tapped; the payloads are ignored.
 */
class ClickAction(
    private val holder: AdapterDelegateViewHolder<*>,
    private val onClick: () -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.itemView.setOnClickListener(View.OnClickListener { onClick() })
    }
}
