@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package channel.attachments

import androidx.compose.runtime.Composer
import callbacks.AdapterCallback
import clicks.ImageClickCallback
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import app.widget.holder.MediaWidgetViewHolder as ImageGalleryHost
import app.worker.ResponseUtils as DashboardCommon
import channel.attachments.AttachmentsAdapter as MoreOptionsCallback

// Compose content for several dashboard, timeline and image views; kind selects which one is rendered
class DashboardComposable(
    val kind: Int,
    val source: Any,
    val second: Any,
    val third: Any
) : (Composer, Int) -> Unit {

    /**
     * Entry point used by Compose when this object is passed as a composable lambda; all work is
     * delegated so each kind can share the same skip and group logic.
     */
    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }

    /**
     * The meaning of source, second and third depends on kind: 0 takes one ImageSource, a
     * DashboardViewHolder and a MoreOptionsCallback; 1 takes a DashboardFragment and two State
     * holders; 2 takes a TimelineItem, a TimelineDetailsFragment and a List; 3 takes a
     * TimelineDetailsFragment, a TimelineItem and a TimelineItemWithMentions; any other kind takes
     * a List of ImageSource, an ImageGalleryHost and a List. A mismatched argument fails with a
     * ClassCastException at the first cast. Kinds 1 to 3 stand in DashboardComposableLibraryParts.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The low two bits of changed carry the stability state of the call; the value 2
                // means nothing changed, so when the composer is also skipping the whole group is
                // skipped and the previous output is kept.
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The single source is wrapped in a one-element list so the same image renderer
                // serves both the single-image case and the gallery case in the else branch.
                val imageSources = listOf(source as ImageSource)
                val coilImageLoader = (second as DashboardViewHolder).coilImageLoader
                val adapter = third as MoreOptionsCallback
                val urlProvider = adapter.imageUrlFormatter
                // Remembered values are keyed by their position inside this replace group, so the
                // group keys and the order of rememberedValue calls must stay the same between
                // recompositions or a stale callback is read back.
                composer.startReplaceGroup(895310426)
                val hasChanged = composer.changed(adapter)
                var onImageClick = composer.rememberedValue()
                // The click callback is rebuilt only when the adapter instance changed or on first
                // composition, so the renderer gets a stable lambda and is not recomposed on every
                // pass.
                if (hasChanged || onImageClick === Composer.Empty) {
                    onImageClick = AdapterCallback(adapter, 1)
                    composer.updateRememberedValue(onImageClick)
                }
                composer.endReplaceGroup()
                DashboardCommon.grid(imageSources, coilImageLoader, urlProvider, onImageClick as (Any?, Any?) -> Unit, composer, 0)
                return
            }
            else -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val imageSources = source as List<ImageSource>
                val host = second as ImageGalleryHost
                val coilImageLoader = host.coilImageLoader
                val urlProvider = host.imageUrlFormatter
                composer.startReplaceGroup(1417514499)
                val hostChanged = composer.changed(host)
                val selectedItems = third as List<*>
                // Both inputs are checked so the callback is rebuilt when either the host or the
                // selected list instance changes; the non-short-circuit or makes sure both changed
                // calls always run, keeping the slot order fixed.
                val hasChanged = hostChanged or composer.changed(selectedItems)
                var onImageClick = composer.rememberedValue()
                if (hasChanged || onImageClick === Composer.Empty) {
                    // The new callback captures the current host and selected list, which is why a
                    // change to either must rebuild it.
                    onImageClick = ImageClickCallback(8, host, selectedItems)
                    composer.updateRememberedValue(onImageClick)
                }
                composer.endReplaceGroup()
                DashboardCommon.grid(imageSources, coilImageLoader, urlProvider, onImageClick as (Any?, Any?) -> Unit, composer, 0)
                return
            }
        }
    }
}
