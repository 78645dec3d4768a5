package co.bridato.rainbowcake.base

/**
 * Stand-in for the RainbowCake library (not served by any registry): an event a view model sends
 * to its screen once, such as "saved" or "failed".
 */
interface OneShotEvent
