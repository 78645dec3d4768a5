package app.di.factory

/** A group of statuses of which one is selected (DashboardLambda selects the one of the highest ordinal). */
class StatusGroup(val items: List<Enum<*>>) {
    var selected: Enum<*>? = null
        private set

    fun select(item: Enum<*>) {
        selected = item
    }
}
