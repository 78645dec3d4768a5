package hu.jalbenex.core.ui.profile

import kotlinx.coroutines.CoroutineScope

/** Reloads the profile menu (the swipe-to-refresh body); forceRefresh asks for a fresh customer. */
class RefreshProfileTask(
    private val viewModel: ProfileViewModel,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshProfile(forceRefresh)
    }
}
