/*
 * Turns a list index into the selector's result for the item at that index.
 */
package app.events

class ListItemMapper(
    private val selector: (Any?) -> Any?,
    private val itemList: List<*>,
    private val kind: Int
) : (Int) -> Any? {
    fun valueAt(index: Int): Any? = selector(itemList[index])

    override operator fun invoke(index: Int) = valueAt(index)
}
