/*
 * Pairs a bottom sheet state with the coroutine scope that drives it, plus a mutable slot for the
 * event the sheet is about.
 */
package app.events

import androidx.compose.material.ModalBottomSheetState
import app.content.Event
import kotlinx.coroutines.CoroutineScope

class ModalSheetHolder(
    val sheetState: ModalBottomSheetState,
    val coroutine: CoroutineScope
) {
    var event: Event? = null

    override fun toString(): String {
        return "ModalBottomSheetFunctions(sheetState=$sheetState, coroutine=$coroutine)"
    }

    /**
     * Equality and hashCode ignore event, so holders that differ only in it are equal, including
     * when used as remember keys.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalSheetHolder) return false

        if (sheetState != other.sheetState) return false
        if (coroutine != other.coroutine) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sheetState.hashCode()
        result = 31 * result + coroutine.hashCode()
        return result
    }
}
