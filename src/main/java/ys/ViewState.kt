package ys

/** A screen's state. */
abstract class ViewState

/** Work is under way: the screen shows its loading view. */
object Loading : ViewState()

/** Nothing is under way. */
object Loaded : ViewState()
