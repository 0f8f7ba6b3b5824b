/*
 * Wraps a header string as a non-event entry in an EventListItem list.
 */
package app.event

data class HeaderItem(val header: String) : EventListItem()
