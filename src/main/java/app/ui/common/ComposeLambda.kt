/*
 * Adapts a Compose content lambda to a two-argument function: invoke casts its arguments and hands
 * them to render, which picks a branch by caseIndex. Cases 4 and 6 cast both captured values,
 * remember a PairActions built from them, and pass it with the holder's badge to Badges.badge. The
 * remembered callback is rebuilt only when either captured instance changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui.common

import androidx.compose.runtime.Composer
import app.timeline2.TimelineDetailsViewHolder as ImageGridFragment
import app.timeline2.TimelineItemViewHolder2 as ImageListFragment
import app.wiki.ActionDispatcher as PairActions
import u6.Badges
import app.db.migration.TimelineListItem as ScreenHost

/**
 * Composable content lambda shared by several screens; [caseIndex] selects the content drawn by [render].
 */
class ComposeLambda(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Casts composer to Composer and changed to Number, so any other argument type throws
     * ClassCastException; Unit is returned to fit the Any? result.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        render(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun render(composer: Composer, changed: Int) {
        // Sentinel returned by rememberedValue() when no value has been remembered yet in the current slot;
        // every cached callback is compared against it by identity.
        val empty = Composer.Empty
        val second = secondCaptured
        val first = firstCaptured
        // Only 4 and 6 are handled; any other caseIndex returns without emitting content.
        when (caseIndex) {

            4 -> {
                // Skips the body when the low two bits of changed equal 2 and the composer is
                // skipping: changed 6 gives 6 and 3 = 2, so it skips; changed 0 gives 0, so it
                // runs.
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val composerImpl = composer
                composerImpl.startReplaceGroup(66504531)
                val host = first as ScreenHost
                val hostChanged = composerImpl.changedInstance(host)
                val tabFragment = second as ImageListFragment
                val changedInputs = hostChanged or composerImpl.changedInstance(tabFragment)
                var nextTab = composerImpl.rememberedValue()
                // Rebuilds the callback when either captured instance differs from the last
                // composition or the slot is still empty; otherwise the remembered instance is
                // reused and badge gets the same object.
                if (changedInputs || nextTab === empty) {
                    nextTab = PairActions(21, host, tabFragment)
                    composerImpl.updateRememberedValue(nextTab)
                }
                val onNextTabSelected = nextTab as Function0<*>
                // Must pair with startReplaceGroup above before badge is composed.
                composerImpl.endReplaceGroup()

                Badges.badge(onNextTabSelected, tabFragment.badge, composerImpl, 0)
            }

            6 -> {
                // Same skip rule and remember logic as case 4; only the holder type cast and the
                // first PairActions argument differ.
                if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }

                val composerImpl = composer
                composerImpl.startReplaceGroup(945454268)
                val host = first as ScreenHost
                val hostChanged = composerImpl.changedInstance(host)
                val tabFragment = second as ImageGridFragment
                val changedInputs = hostChanged or composerImpl.changedInstance(tabFragment)
                var nextTab = composerImpl.rememberedValue()
                if (changedInputs || nextTab === empty) {
                    nextTab = PairActions(22, host, tabFragment)
                    composerImpl.updateRememberedValue(nextTab)
                }
                val onNextTabSelected = nextTab as Function0<*>
                composerImpl.endReplaceGroup()

                Badges.badge(onNextTabSelected, tabFragment.badge, composerImpl, 0)
            }
        }
    }
}
