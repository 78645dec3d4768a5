/*
 * Argument-less callback that fuelTypeItemDelegate fires after each row click.
 */
package hu.jalbenex.core.domain.delegate.miletor

interface OnFuelTypeClickListener {
    fun onFuelTypesClickListener()
}
