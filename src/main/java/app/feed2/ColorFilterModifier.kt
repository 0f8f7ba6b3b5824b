/*
 * Builds a modifier inside composition. It reads a color from the current EventLiveQuery and keeps
 * a ColorFilterLambda in the composer's remembered slot, so the lambda is rebuilt only when an
 * input changes.
 */
package app.feed2

import androidx.compose.ui.draw.a_2
import runtime.ComposeContext
import runtime.ComposerEmpty
import runtime.ComposerImpl
import ui.Modifier

class ColorFilterModifier(
    val shapeProvider: () -> Unit,
    val clipEnabled: Boolean,
) : (Modifier, ComposeContext, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composeContext: ComposeContext, flags: Int): Modifier {
        composeContext as ComposerImpl
        // This group must be closed by endGroup before returning, or the composer's group
        // structure is left unbalanced.
        composeContext.startGroup(-196777734)
        val ambientValue = (composeContext.consume(EventDao.current) as EventLiveQuery).color
        // Non-short-circuit so every input is recorded with the composer.
        val changed = composeContext.changedLong(ambientValue) or composeContext.changedInstance(shapeProvider) or composeContext.changedBoolean(clipEnabled)
        var lambda = composeContext.rememberedValue()
        // The marker means nothing was remembered yet, which happens on the first composition.
        if (changed || lambda === ComposerEmpty.marker) {
            lambda = ColorFilterLambda(ambientValue, shapeProvider, clipEnabled)
            composeContext.updateRememberedValue(lambda)
        }
        // The cast is unchecked because rememberedValue is untyped.
        val modifier2 = a_2.e(modifier, lambda as (Any?) -> Any?)
        composeContext.endGroup(false)
        return modifier2
    }
}
