/*
 * Draws the text "Next" through ComposeCalls.text. The whole call is skipped when the low two bits
 * of the flags equal 2 (for example 6 and 3 is 2) and the composer reports that it is skipping.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.ui.common.ComposeCalls

object NextIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((p2 and 3) == 2) {
            val composer = p1
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Only the text, the composer and the last three Ints carry values. Every other argument
        // is passed as null, zero or false.
        ComposeCalls.text(
            "Next",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            p1,
            6,
            0,
            131070
        )
    }
}
