/*
 * Unless the composer can skip this call, passes the stored name and owner, the compose context
 * and a copy of the stored arguments to ViewUtils.render.
 */
package app.ui.compose2

import app.collections.ComposeContext
import app.collections.ComposerImpl
import app.sync.ViewUtils

class ArgsLambda(
    val name: String,
    val owner: String,
    val args: Array<Any?>
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(p1: ComposeContext, p2: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((p2 and 0x3) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.isSkipping()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // copyOf hands render a shallow copy, so changes render makes to the array do not reach
        // the stored args and later calls still see the original values.
        ViewUtils.render(name, owner, p1, args.copyOf())
    }
}
