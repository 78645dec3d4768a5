/*
 * A holder-setup function that binds a ClickAction, built from each received holder and the stored
 * no-argument listener.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import click.ClickAction

class ChallengeClickBinder(
    private val onClickListener: () -> Unit
) : (AdapterDelegate<*>) -> Unit {
    override fun invoke(holder: AdapterDelegate<*>) {
        holder.bind(ClickAction(holder, onClickListener))
    }
}
