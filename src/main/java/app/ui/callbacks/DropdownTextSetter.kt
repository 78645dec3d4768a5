/*
 * Selection callback that writes the chosen value into the dropdown first, then forwards it to
 * onSelected when one was given.
 */
package app.ui.callbacks

import hu.jalbenex.core.ui.common.CoreDropdown

class DropdownTextSetter(
    private val dropdown: CoreDropdown,
    private val onSelected: ((CharSequence) -> Unit)?
) : Function1<CharSequence, Unit> {
    override fun invoke(value: CharSequence) {
        dropdown.setText(value)
        onSelected?.invoke(value)
    }
}
