package app.ui.compose2

import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.runtime.Composer as ComposerImpl
import app.ui.common.ComposeCalls as TextComposable

/**
 * Renders the fixed label "Next"; all other optional arguments get empty or zero values, and p1 is
 * passed through so the text joins this composition.
 */
object NextIconContent : Function2<ComposeContext, Int, Unit> {
    override fun invoke(p1: ComposeContext, p2: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((p2 and 3) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextComposable.text(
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
