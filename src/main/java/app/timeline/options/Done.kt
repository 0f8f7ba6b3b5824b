/*
 * A state value that carries a channel, published when group channel creation succeeds.
 */
package app.timeline.options

import app.content.Channel

public data class Done(
    val channel: Channel,
) : ApplicationComponent()
