/*
 * Pairs a Sender with its checked flag and a mutable comitted flag.
 */
package sharetarget

import app.content.Sender

data class SenderItem(
    val checked: Boolean,
    var comitted: Boolean,
    val sender: Sender,
)
