package zs

import ys.ViewState

/** The deconsent screen's state. */
typealias BrilabexDeconsentState = ViewState

/** The consent is being saved: the screen shows its loading view. */
object LoadingState : ViewState()

/** Nothing is under way. */
object HiddenState : ViewState()
