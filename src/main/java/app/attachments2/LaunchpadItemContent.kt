/*
 * Draws one entry of a lazy list of launchpad links. Invoke receives an item, an index, the
 * composer and change flags, and completes the flags from the composer's comparisons. It may then
 * skip an unchanged entry. Otherwise it draws the link at that index through
 * ViewBindings.LaunchpadLinkItem, using the callbacks, the dividers flag and the current theme
 * value held from construction.
 */
package app.attachments2

import androidx.compose.foundation.lazy.a_2
import app.core.BaseUrlResolver
import c2.n_2
import c2.q3_2
import c2.r_2
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import kotlin.jvm.internal.Lambda
import launchpad.ViewBindings
import uistate.LaunchpadUiState

class LaunchpadItemContent(
    private val items: List<LaunchpadLink>,
    private val onItemClick: () -> Unit,
    private val itemDetails: () -> BaseUrlResolver,
    private val onItemAction: (LaunchpadLink, Int) -> Unit,
    private val onItemDismiss: () -> Unit,
    private val showDividers: Boolean,
    private val themeState: q3_2<LaunchpadUiState>,
) : Lambda<Unit>(4), Function4<a_2, Int, n_2, Int, Unit> {
    override fun invoke(
        item: a_2,
        index: Int,
        composer: n_2,
        flags: Int,
    ) {
        var flags = flags
        // Zero bits mean the caller left this state open, so the composer's comparison of item
        // sets 4 or 2. The index bits 0x30 are filled the same way with 32 or 16.
        if ((flags and 0x6) == 0) {
            flags = flags or (if ((composer as r_2).g(item)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            flags = flags or (if ((composer as r_2).e(index)) 32 else 16)
        }
        // Nothing changed: let the composer skip this item if it can.
        if ((flags and 0x93) == 146) {
            if ((composer as r_2).A()) {
                composer.P()
                return
            }
        }
        // The index must lie within items, otherwise this lookup throws.
        val link = items[index]
        // Keeps only the index bits 0x70 and the item bits 0xE; for example, flags 0x92 give 0x12.
        val changed = (flags and 0x70) or (flags and 0xE)
        val composerImpl = composer as r_2
        composerImpl.V(686965781)
        val isFirst = index == 0
        composerImpl.V(-393480792)
        // The first link is additionally drawn with the flag set, followed by a spacer.
        if (isFirst) {
            ViewBindings.LaunchpadLinkItem(
                link,
                index,
                onItemClick,
                itemDetails(),
                onItemAction,
                onItemDismiss,
                true,
                themeState.value,
                showDividers,
                composerImpl,
                (changed shr 6 and 0xE) or 0x180000 or (changed and 0x70),
            )
            androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.c_2.g(o2.o_2.b, 16f),
                composerImpl,
            )
        }
        composerImpl.r(false)
        // Every entry, the first included, is drawn here with false, so index 0 produces two
        // drawings and calls itemDetails twice.
        ViewBindings.LaunchpadLinkItem(
            link,
            index,
            onItemClick,
            itemDetails(),
            onItemAction,
            onItemDismiss,
            false,
            themeState.value,
            showDividers,
            composerImpl,
            (changed and 0x70) or ((changed shr 6 and 0xE) or 0x180000),
        )

        composerImpl.r(false)
    }
}
