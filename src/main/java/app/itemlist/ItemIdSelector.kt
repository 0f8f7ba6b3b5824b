/*
 * Exposes an item's id through a reusable one-argument function object.
 */
package app.itemlist

import app.model.ItemModel

object ItemIdSelector : Function1<ItemModel, String> {
    override fun invoke(p1: ItemModel): String {
        return p1.id
    }
}
