/*
 * Suspends until the held sheet state has shown the sheet; call it from a coroutine.
 */
package app.events

internal suspend fun ModalSheetHolder.expandSheet() {
    sheetState.show()
}
