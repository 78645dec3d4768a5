package hu.jalbenex.core.util.analytics.event

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** A tap on one of the main menu's entries (the main screen's centre item, the home screen's pay at the pump). */
class MainMenuTapEvent(val menuName: MenuName) : StrictAnalyticEvent("main_menu_tap") {

    enum class MenuName { your_card, pay_at_pump }

    override fun getParameters(): Map<String, Any?> = mapOf("menu_name" to menuName.name)
}
