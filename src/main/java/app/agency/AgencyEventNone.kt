/*
 * Second member-less singleton AgencyEvent, told apart from AgencyEventDefault only by identity.
 */
package app.agency

object AgencyEventNone : AgencyEvent()
