package hu.jalbenex.core.domain.delegate.profile

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import hu.jalbenex.core.ui.common.ProfileBlockView
import timber.log.Timber

/** Tag of the dialog a profile row opens; one such dialog at a time. */
internal const val FRAGMENT_TAG = "profile_block_dialog"

/**
 * What a profile row's delegate sees: its row view, the bound item and the bind callback. The
 * delegate's block runs once per row view, when the view gets its first item.
 */
class ProfileBlockScope<I : Any>(val itemView: ProfileBlockView) {
    private var boundItem: Any? = null
    private var binder: ((List<Any>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    val item: I
        get() = boundItem as I

    val context: Context
        get() = itemView.context

    /** The hosting activity's fragment manager, which the row's dialogs are shown with. */
    val supportFragmentManager: FragmentManager
        get() {
            var current: Context? = context
            while (current !is FragmentActivity && current is ContextWrapper) {
                current = current.baseContext
            }
            return (current as FragmentActivity).supportFragmentManager
        }

    fun getString(@StringRes res: Int): String = context.getString(res)

    fun bind(block: (List<Any>) -> Unit) {
        binder = block
    }

    internal fun bindItem(item: Any, payloads: List<Any>, setUp: ProfileBlockScope<I>.() -> Unit) {
        val first = boundItem == null
        boundItem = item
        if (first) {
            setUp()
        }
        binder?.invoke(payloads)
    }
}

/** A profile-row delegate for the items of type [I] among a list of [T]. */
internal inline fun <reified I : T, T : Any> adapterDelegate(
    noinline block: ProfileBlockScope<I>.() -> Unit,
): AdapterDelegate<List<T>> = ProfileBlockAdapterDelegate({ it is I }, block)

class ProfileBlockAdapterDelegate<I : Any, T : Any>(
    private val on: (T) -> Boolean,
    private val block: ProfileBlockScope<I>.() -> Unit,
) : AdapterDelegate<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int): Boolean = on(items[position])

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(ProfileBlockScope<I>(ProfileBlockView(parent.context)))

    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        @Suppress("UNCHECKED_CAST")
        (holder as Holder<I>).scope.bindItem(items[position], payloads, block)
    }

    class Holder<I : Any>(val scope: ProfileBlockScope<I>) : RecyclerView.ViewHolder(scope.itemView)
}

/** Shows the dialog made by [create] unless one with this tag is already shown. */
internal fun FragmentManager.tryShowDialog(tag: String, create: () -> DialogFragment) {
    if (findFragmentByTag(tag) == null) {
        create().show(this, tag)
    }
}

internal fun logcat(message: () -> String) {
    Timber.d(message())
}

/** A switch for a profile row, reporting each change to [onChanged]. */
internal fun Context.buildSwitch(
    isOn: Boolean,
    onChanged: (CompoundButton, Boolean) -> Unit,
): SwitchMaterial = SwitchMaterial(this).apply {
    isChecked = isOn
    setOnCheckedChangeListener(onChanged)
}

/** Icons of the profile rows. */
internal object I {
    @DrawableRes
    fun nightMode(): Int = R.drawable.ic_night_mode
}
