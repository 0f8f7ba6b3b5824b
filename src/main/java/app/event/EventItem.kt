/*
 * Wraps a single Event so it can sit in an EventListItem list.
 */
package app.event

import app.content.Event

data class EventItem(val event: Event) : EventListItem()
