/*
 * Suspends until the held sheet state has hidden the sheet; call it from a coroutine.
 */
package app.events

internal suspend fun ModalSheetHolder.hideSheet() {
    sheetState.hide()
}
