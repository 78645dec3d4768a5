package hu.jalbenex.core.ui.common.viewbinding

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * Stripped-down [ViewBinding] base class.<br></br>
 * It only keeps the root view and looks up its children by id.
 */
abstract class CustomViewBinding(private val rootView: View) : ViewBinding {

    /**
     * Gets `ViewId` and returns it from the given `rootView`.
     * Also handles the edge case, when the `ViewId`
     * is the viewId for the rootView
     *
     * @param id viewId
     * @param <T> Type of the view that you want to return
     * @return returns with the view with the given id,
     * or `null` if id is not found in the layout
     **/
    fun <T : View> findOptionalViewById(@IdRes id: Int): T? {
        // The root is checked first because findChildViewById only searches the root's children,
        // so the root's own id would never be found there.
        return if (rootView.id == id) {
            @Suppress("UNCHECKED_CAST")
            rootView as T
        } else {
            // The cast is unchecked, so a view of another type surfaces as ClassCastException
            // where the caller uses it as T, not here.
            @Suppress("UNCHECKED_CAST")
            ViewBindings.findChildViewById<View>(
                rootView, id
            ) as T?
        }
    }

    /**
     * Gets `ViewId` and returns it from the given `rootView`.
     * Also handles the edge case, when the `ViewId`
     * is the viewId for the rootView
     *
     * @param id viewId
     * @param <T> Type of the view that you want to return
     * @return returns with the view with the given id
     * @throws AssertionError if id is not found in the layout
     **/
    fun <T : View> requireViewById(@IdRes id: Int): T {
        return if (rootView.id == id) {
            @Suppress("UNCHECKED_CAST")
            rootView as T
        } else {
            val view = ViewBindings.findChildViewById<View>(rootView, id)
                ?: throw AssertionError("Id $id should exist in the view")
            @Suppress("UNCHECKED_CAST")
            view as T
        }
    }

    override fun getRoot(): View {
        return rootView
    }
}
