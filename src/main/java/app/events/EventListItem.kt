/*
 * Composes the row for one index of the event list. invoke reads the entry at that index from
 * lazyItems. A HeaderItem shows its header, and an EventItem shows its event with the view model,
 * translations and click and delete callbacks. Any other entry type emits an empty group, and a
 * null entry emits nothing. For events it builds a share EntryCallback and a refresh
 * StateActionCallback. It creates each one anew only when its change check is true or the value
 * read back equals c2.m_2.e, and otherwise keeps the stored one.
 */
package app.events

import callbacks.EntryCallback
import com.quaranix.messenger.android.feature.events.EventListViewModel
import app.event.EventItem
import eventlist.EventListEntry
import app.event.EventListTranslationsUiModel
import app.event.HeaderItem
import unnamed.StateActionCallback

class EventListItem(
    @JvmField val lazyItems: y8.d_2,
    @JvmField val viewModel: EventListViewModel,
    @JvmField val onItemClick: () -> Unit,
    @JvmField val onDelete: (Any?) -> Unit,
    @JvmField val translations: EventListTranslationsUiModel,
    @JvmField val onShare: (Any?) -> Unit,
    @JvmField val onRefresh: EventListActions,
    @JvmField val scrollState: c2.m1_2,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The index picks both the entry to read and the flag added in the dirty check.
        val index = (indexArg as Number).toInt()
        val composer = composerArg as c2.n_2
        val changed = (changedArg as Number).toInt()
        // If bits 0x30 of changed are clear, a flag is added from the composer's check of index:
        // 32 when it returns true, 16 otherwise.
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if ((composer as c2.r_2).e(index)) 32 else 16)
        } else {
            changed
        }
        // When dirty masked by 0x91 equals 144 and A() is true, P() runs in place of the row body.
        if ((dirty and 0x91) == 144 && (composer as c2.r_2).A()) {
            composer.P()
        } else {
            val items = lazyItems
            items.b.b(index)
            // The cast allows null, so a missing entry at this index produces no output.
            val entry = (items.c.value as x8.l1_2)[index] as EventListEntry?
            if (entry != null) {
                val eventListViewModel = viewModel
                val itemClick = onItemClick
                val delete = onDelete
                val translationsModel = translations
                val composerImpl = composer as c2.r_2
                // Each branch wraps its output between V with its own key and r(false), so those
                // calls stay paired.
                if (entry is HeaderItem) {
                    composerImpl.V(752478835)
                    androidx.lifecycle.p1_2.f(0, composerImpl, entry.header)
                    composerImpl.r(false)
                } else if (entry is EventItem) {
                    composerImpl.V(1852136987)
                    val event = entry.event
                    composerImpl.V(752496946)
                    val share = onShare
                    // shareChanged is true when either onShare or this entry differs, so a change
                    // to either one makes a new EntryCallback.
                    val shareChanged = composerImpl.g(share) or composerImpl.g(entry)
                    var shareAction = composerImpl.K()
                    val empty = c2.m_2.e
                    if (shareChanged || shareAction === empty) {
                        shareAction = EntryCallback(7, share, entry)
                        composerImpl.f0(shareAction)
                    }
                    val onEntryShare = shareAction as () -> Unit
                    composerImpl.r(false)
                    composerImpl.V(752490746)
                    val refresh = onRefresh
                    val refreshChanged = composerImpl.i(refresh)
                    var refreshAction = composerImpl.K()
                    if (refreshChanged || refreshAction === empty) {
                        // Only onRefresh is checked, so a new scrollState on its own does not
                        // rebuild this callback.
                        refreshAction = StateActionCallback(21, refresh, scrollState)
                        composerImpl.f0(refreshAction)
                    }
                    val onEntryRefresh = refreshAction as (Any?) -> Unit
                    composerImpl.r(false)
                    // The event is composed with the view model, translations and click and delete
                    // callbacks passed through unchanged, plus the two built callbacks.
                    kotlin.jvm.internal.u_2.c(
                        eventListViewModel, event, itemClick, delete, translationsModel,
                        onEntryShare, onEntryRefresh, composerImpl, 0,
                    )
                    // This closes the group opened by V(1852136987); the two inner groups were
                    // closed above.
                    composerImpl.r(false)
                } else {
                    // Entries of any other type open and close an empty group, so the group calls
                    // stay balanced.
                    composerImpl.V(1852678030)
                    composerImpl.r(false)
                }
            }
        }
        return Unit
    }
}
