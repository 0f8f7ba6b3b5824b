/*
 * Renders one lazy-list row as either a community or a page, chosen by kind: 0 renders a community
 * and any other value renders a page. The row's change bits are worked out from the scope and
 * index, the row may be skipped, and the item is then handed to the matching render function
 * together with the image loader, the content provider and both handlers.
 */
package app.attachments2

import app.core.BaseUrlResolver
import app.communities.CommunityItem
import app.pages.PageItem
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import kotlin.jvm.functions.Function4

class ListItemContent(
    val items: List<Any?>,
    val keyProvider: () -> Any?,
    val contentProvider: () -> Any?,
    val onAction: (Any?, Any?) -> Any?,
    val onSelect: (Any?) -> Any?,
    val kind: Int,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, c2.n_2, Int, Unit> {

    fun renderItem(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: c2.n_2, changed: Int) {
        val tag = kind
        val contentProvider = contentProvider
        val keyProvider = keyProvider
        val list = items
        var flags: Int
        if (changed and 6 == 0) {
            // Bits 0x6 clear means the scope's change state is unknown, so the result of g(scope)
            // picks 4 or 2; bits 0x30 are handled the same way for the index with 32 or 16.
            flags = changed or (if ((composer as c2.r_2).g(scope)) 4 else 2)
        } else {
            flags = changed
        }
        if (changed and 0x30 == 0) {
            flags = flags or (if ((composer as c2.r_2).e(index)) 32 else 16)
        }
        // The row is skipped only when the masked bits equal 146 (0x80, 0x10 and 0x02 set, bit
        // 0x01 clear) and A() is true.
        if (flags and 0x93 == 146) {
            if ((composer as c2.r_2).A()) {
                composer.P()
                return
            }
        }
        // The cast below throws if the item's type does not match kind.
        val item = list[index]
        val itemFlags = flags and 0x70 or (flags and 0xe)
        when (tag) {
            0 -> {
                val community = item as Community
                (composer as c2.r_2).V(-763882493)
                CommunityItem.render(
                    community, index, keyProvider() as pa.i_2,
                    contentProvider() as BaseUrlResolver, onAction, onSelect, composer,
                    (itemFlags shr 6 and 0xe) or (itemFlags and 0x70)
                )
                composer.r(false)
                return
            }
            else -> {
                val page = item as Page
                (composer as c2.r_2).V(-1184044154)
                PageItem.render(
                    page, index, keyProvider() as pa.i_2,
                    contentProvider() as BaseUrlResolver, onAction, onSelect, composer,
                    (itemFlags shr 6 and 0xe) or (itemFlags and 0x70)
                )
                composer.r(false)
                return
            }
        }
    }

    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: c2.n_2, changed: Int): Unit {
        renderItem(scope, index, composer, changed)
        return Unit
    }
}
