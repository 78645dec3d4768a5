/*
 * Abstract base type with no members, extended by the singleton objects AgencyEventDefault and
 * AgencyEventNone.
 */
package app.agency

abstract class AgencyEvent
