/*
 * ContactModel state carrying the new Channel; the fragment finishes its activity on it.
 */
package app.contacts2

import app.content.Channel

data class ChannelCreated(val channel: Channel) : ContactModel()
