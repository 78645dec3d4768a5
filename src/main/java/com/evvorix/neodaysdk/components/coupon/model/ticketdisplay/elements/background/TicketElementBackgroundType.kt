package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background

/** Kinds of ticket backgrounds, by the "type" the server sends. */
enum class TicketElementBackgroundType(val value: String) {
    ANIMATION("animation"),
    COLOR("color"),
    IMAGE("image"),
}
