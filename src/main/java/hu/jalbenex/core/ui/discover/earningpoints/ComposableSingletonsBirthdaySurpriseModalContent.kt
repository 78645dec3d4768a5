package hu.jalbenex.core.ui.discover.earningpoints

import androidx.compose.runtime.Composable
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.CoreModal
import hu.jalbenex.core.ui.compose.extensions.getRemoteString
import java.util.Date

object ComposableSingletonsBirthdaySurpriseModalContent {
    /**
     * The callback argument supplied by CoreModal is ignored, the birthdate passed on is
     * null and the callbacks passed on do nothing.
     */
    val contentWithoutBirthdate: @Composable (() -> Unit) -> Unit = { _ ->
        BirthdaySurpriseModalContent(null, {}, {})
    }
    val modalWithoutBirthdate: @Composable () -> Unit = {
        CoreModal(title = getRemoteString(R.string.birthday_modal_title),
                content = contentWithoutBirthdate)
    }

    val contentWithBirthdate: @Composable (() -> Unit) -> Unit = { _ ->
        BirthdaySurpriseModalContent(Date(System.currentTimeMillis()), {}, {})
    }

    val modalWithBirthdate: @Composable () -> Unit = {
        CoreModal(title = getRemoteString(R.string.birthday_modal_title),
            content = contentWithBirthdate)
    }
}
