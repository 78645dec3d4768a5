package clicks

import android.view.View

/** Click helpers of the custom views (MolTieroMeter). */
object ViewClicks {
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}
