/*
 * Fills a modal sheet's column with SheetItemList, passing it an item-selection callback that is
 * kept in the slot table. The callback is a SheetItemCallback built with the constant 2, the sheet
 * actions and onItemSelected, and it is recreated only when one of those inputs changes.
 */
package app.events

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import lambdas.SheetItemCallback
import sheet.SheetItemList

class ModalSheetContent(
    @JvmField val items: List<*>,
    @JvmField val sheetActions: SheetActions,
    @JvmField val onItemSelected: Function2<*, *, *>
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // With change bits 16 and skipping allowed, the scope and inputs are treated as unchanged
        // and the list is not recomposed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1688705496)
            val actions = sheetActions
            // Actions are compared by instance and the callback by changed, and a rebuild happens
            // if either differs or the slot is still empty.
            val actionsChanged = composer.changedInstance(actions)
            val callback = onItemSelected
            val invalid = actionsChanged or composer.changed(callback)
            var onItem = composer.rememberedValue()
            if (invalid || onItem === Composer.Empty) {
                onItem = SheetItemCallback(2, actions, callback)
                composer.updateRememberedValue(onItem)
            }
            val itemCallback = onItem as Function2<*, *, *>
            composer.endReplaceGroup()
            SheetItemList(items, itemCallback, composer, 0)
        }
    }
}
