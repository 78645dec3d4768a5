/*
 * Forwards the launcher's permission result to the requester's pending callback. A result arriving
 * with no callback pending is dropped.
 */
package app.di.factory

import androidx.activity.result.ActivityResultCallback

class PermissionResultHandler(
    private val requester: PermissionRequester
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        requester.pendingCallback?.invoke(result)
    }
}
