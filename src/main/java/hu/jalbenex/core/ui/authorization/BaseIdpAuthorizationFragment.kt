package hu.jalbenex.core.ui.authorization

import android.view.View
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment

/**
 * Base of the screens that also sign in with an identity provider (Google, Facebook).
 */
abstract class BaseIdpAuthorizationFragment<VS : CoreViewState, VB : ViewBinding>(
    bindingMethod: (View) -> VB
) : VBCoreFragment<VS, VB>(bindingMethod)
