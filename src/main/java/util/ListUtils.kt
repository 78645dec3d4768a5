package util

/** List helpers of the bound references (cynonor/nav/PaymentMethodFragmentRef). */
object ListUtils {
    /** Removes the list's first item. */
    @JvmStatic
    fun removeFirstItem(list: MutableList<*>) {
        list.removeAt(0)
    }
}
