package app.ui.compose2

import app.collections.ComposeContext
import app.collections.ComposerImpl
import app.http.errors.TextComposable

/**
 * Renders the fixed label "Next"; all other optional arguments get empty or zero values, and p1 is
 * passed through so the text joins this composition.
 */
object NextIconContent : Function2<ComposeContext, Int, Unit> {
    override fun invoke(p1: ComposeContext, p2: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((p2 and 3) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.isSkipping()) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextComposable.render(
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
            null,
            null,
            p1,
            6,
            0,
            65534
        )
    }
}
