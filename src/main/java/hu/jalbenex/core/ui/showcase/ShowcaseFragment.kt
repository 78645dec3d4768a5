/*
 * Binds the showcase layout's controls by id over a ScrollView root. It then disables the one
 * button meant to show the disabled look; nothing else is wired.
 */
package hu.jalbenex.core.ui.showcase

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentShowcaseBinding

/** The app's controls, one of each (the dashboard debug menu's "Showcase", destination 2131361937). */
class ShowcaseFragment : Fragment(R.layout.fragment_showcase) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentShowcaseBinding(
            view as ScrollView, view.findViewById(R.id.primaryButton), view.findViewById(R.id.checkBox),
            view.findViewById(R.id.dropdown), view.findViewById(R.id.editText), view.findViewById(R.id.secondaryButton),
            view.findViewById(R.id.tertiaryButton), view.findViewById(R.id.disabledButton), view.findViewById(R.id.titleText),
            view.findViewById(R.id.subtitleText), view.findViewById(R.id.captionText),
        )
        // Set here after binding, so any enabled state from the layout is overridden.
        binding.disabledButton.isEnabled = false
    }
}
