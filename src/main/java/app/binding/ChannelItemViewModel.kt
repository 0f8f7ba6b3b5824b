/*
 * Wraps one stored like as a list item whose identity is that like.
 */
package app.binding

import app.content.LikeEntity
import app.ui.state.ListItem

data class ChannelItemViewModel(val like: LikeEntity) : ListItem() {

    override fun getId(): Any = like

    override fun toString(): String = "LikeUIItem(like=$like)"
}
