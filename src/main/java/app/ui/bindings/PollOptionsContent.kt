/*
 * Fills a flow row with one OptionItem for each uploaded attachment of the view model. After the
 * items comes an OptionLabel that shows the poll text hint and runs onAction. Each item gets a
 * remembered ItemCallback bound to the view model, recreated only when the view model instance
 * changes.
 */
package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.FlowRowScope
import app.core.BaseUrlResolver
import app.coil.CoilImageLoader
import app.ui.kudos.OptionItem
import app.ui.kudos.OptionLabel

class PollOptionsContent(
    private val viewModel: CreatePollOrKudosViewModel,
    private val onAction: () -> Unit,
    private val inputState: CreatePollOrKudosUiModel,
    private val imageLoader: CoilImageLoader,
    private val urlFormatter: BaseUrlResolver,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: FlowRowScope,
        composer: Composer,
        changedFlags: Int
    ) {
        // Composes unless the bits under mask 17 read exactly 16 while the composer is skipping.
        // For example, changedFlags 16 skips when allowed, while 0 or 17 always composes.
        if ((changedFlags and 17) != 16 || !composer.skipping) {
            // The outer group wraps the loop, so the number of items can change between
            // compositions.
            composer.startReplaceGroup(1816939819)
            val selectedAttachments = this.viewModel.uploadedAttachments
            val iterator = selectedAttachments.iterator()
            while (iterator.hasNext()) {
                val attachment = iterator.next()
                // Each iteration opens its own group with the same key, giving every item its own
                // remembered callback slot in list order.
                composer.startReplaceGroup(1623634774)
                val changed = composer.changedInstance(this.viewModel)
                var callback = composer.rememberedValue()
                if (changed || callback == Composer.Empty) {
                    callback = ItemCallback(this.viewModel, 1)
                    composer.updateRememberedValue(callback)
                }
                @Suppress("UNCHECKED_CAST")
                val onItemAction = callback as (Any?) -> Unit
                composer.endReplaceGroup()
                OptionItem(
                    attachment,
                    onItemAction,
                    imageLoader,
                    urlFormatter,
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()
            // The label is emitted after all items, outside the loop's group.
            OptionLabel(onAction, this.inputState.pollTextHint, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
