package app.channel.ui

import app.attachments2.LaunchpadItemContent2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel

/**
 * Another version's launchpad list content (ComposeContentLambda's cases 1 and 2: LaunchPadSection
 * items through LaunchpadItemContent2), moved verbatim out of ComposeContentLambda.kt; no app file
 * builds these cases.
 */
class ComposeContentLambdaLibraryParts(private val captureA: Any?, private val captureB: Any?, private val captureC: Any?, private val captureD: Any?, private val captureE: Any?, private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any?{
        val unit =   Unit
        when (caseId) {
            1 -> {
                val items = captureA as List<LaunchPadSection>
                val selectedIndexProvider = captureB as () -> Int
                val onDismiss = captureC as () -> Unit
                val onItemClick = captureD as Function2<Int,Int,Unit>
                val onItemLongClick = captureE as Function2<Int,Int,Unit>
                val scope = p1 as LazyListScope
                // Emits one lazy list item per launchpad section. Keys are null, so items are
                // identified by position only.
                scope.items(
                    items.size,
                    null,
                    ListItemLambda(11, items),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        LaunchpadItemContent2(
                            items,
                            selectedIndexProvider,
                            onDismiss,
                            onItemClick,
                            onItemLongClick
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            2 -> {
                val items = captureA as List<LaunchPadSection>
                val selectedIndexProvider = captureB as () -> Int
                val onItemMoved = captureC as (Int, Int) -> Unit
                val onDismiss = captureD as () -> Unit
                val viewModel = captureE as LaunchpadViewModel
                val scope = p1 as LazyListScope
                // Same shape as case 1, but with move support and the view model passed to each
                // item.
                scope.items(
                    items.size,
                    null,
                    MappedListItemLambda(NullContentType, items, 3),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        LaunchpadItemContent2(
                            items,
                            selectedIndexProvider,
                            onItemMoved,
                            onDismiss,
                            viewModel
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
       return  unit
    }
}
