/*
 * On click, casts the fragment's view model to PinChangeViewModel, which throws for any other
 * type. It then has the view model's event dispatcher show, passing the fragment's context, its
 * remote string lookup and a seek bar view supplier.
 */
package pin.change.flow

import android.view.View
import app.ui.callbacks.SeekBarViewSupplier
import app.ui.common.getRemoteStringFor
import events.EventDispatcherCallback
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment

class PinChangeClickListener(val fragment: PinChangeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel() as PinChangeViewModel
        val context = fragment.requireContext()

        viewModel.eventDispatcher.show(false,
            context,
            fragment::getRemoteStringFor,
            EventDispatcherCallback(),
            SeekBarViewSupplier(fragment, 1)
        )
    }
}
