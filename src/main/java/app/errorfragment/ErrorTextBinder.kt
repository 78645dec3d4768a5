/*
 * Binds views for the error screen and for payment list items. bindErrorDescription fills an
 * optional text view with a formatted message containing the error code, followed on a new line by
 * whatever the fragment's persistent store returns. bindPaymentItem collects a row's layout, three
 * text views and three icons by ID, outlines the layout and passes everything with both handlers
 * to a PaymentItemDelegate.
 */
package app.errorfragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import payment.ui.PaymentItemDelegate
import app.ui.common.FragmentStringResolver
import app.ui.common.applyOutline
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.pap.cynonor.LoadingError
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.errorhandling.ErrorFragment
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsFragment

// Shows the error code and the stored value in the description view, if the layout has one.
fun bindErrorDescription(fragment: ErrorFragment, errorCode: String, view: View) {
   val textView = view.findViewById<TextView>(2131362707)
   // Layouts without this view are skipped, so the function then does nothing rather than failing.
   if (textView != null) {
      val formatArgs = arrayOf<Any>(errorCode)
      val text = FragmentStringResolver.resolve(fragment, 2132017904, formatArgs)
      val details = fragment.persistentDataSource.store.read()
      textView.setText(text + "\n" + details)
   }
}

fun bindPaymentItem(
   holder: AdapterDelegateViewHolder<LoadingError>,
   clickHandler: CynoNorDetailsFragment.PaymentDetailsClickHandler,
   selectHandler: CynoNorDetailsFragment.PaymentDetailsSelectHandler
) {
   val layout = holder.findViewById<ConstraintLayout>(2131362462)
   val firstIcon = holder.findViewById<ImageView>(2131362270)
   val firstText = holder.findViewById<RemoteTextView>(2131362341)
   val secondText = holder.findViewById<RemoteTextView>(2131362730)
   val secondIcon = holder.findViewById<ImageView>(2131362372)
   val thirdText = holder.findViewById<RemoteTextView>(2131362553)
   val thirdIcon = holder.findViewById<ImageView>(2131363129)
   // The outline is applied before binding, so the delegate receives an already styled layout.
   layout.applyOutline()
   holder.bind(PaymentItemDelegate(firstIcon, holder, firstText, secondText, secondIcon, thirdText, thirdIcon, layout, clickHandler, selectHandler))
}
