package styling

import android.widget.TextView
import androidx.annotation.StyleRes

/** Gives a text view a text appearance; none ([style] null) keeps the one its layout gives. */
object TextStyler {
    @JvmStatic
    fun applyStyle(view: TextView, @StyleRes style: Int?) {
        style?.let(view::setTextAppearance)
    }
}
