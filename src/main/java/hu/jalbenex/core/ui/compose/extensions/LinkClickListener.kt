package hu.jalbenex.core.ui.compose.extensions

import android.content.Context
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import hu.jalbenex.core.extensions.TextViewLinkSettings

/** Hands the target of a tapped link of a highlighted text to its [settings]. */
class LinkClickListener(private val settings: TextViewLinkSettings, private val context: Context) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        settings.target?.let(settings.onClick)
    }
}
