/*
 * Feeds values from several sources into a MediatorLiveData, with the branch fixed at construction
 * choosing the mapping. Branches 0 to 4 unwrap a Resource holding a Page or Community and convert
 * it with the imported toModel. Branch 5 turns a list of WorkInfo into transfer states, branch 6
 * wraps a progress value, and any other branch forwards a WebSocketEvent unchanged. All branches
 * except 5 use setValue and so must be invoked on the main thread; branch 5 uses postValue and may
 * run on any thread.
 */
package app.wiki

import app.api.Resource
import app.util3.ContextActivities.Companion.toSpaceSummary as toModel
import app.event.types.WebSocketEvent
import app.sync.Progress
import app.sync.TransferFailed
import app.sync.TransferPending
import app.sync.TransferRunning
import app.sync.TransferState
import app.sync.TransferStateMappings
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page

// Pushes updates into [liveData]; [branch] selects how the incoming value is mapped.
class LiveDataUpdater(val liveData: androidx.lifecycle.MediatorLiveData<Any?>, val branch: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?): Unit {
        val a = Unit
        val t = liveData
        when (branch) {
            0 -> {
                val r = o as Resource<*>?
                if (r != null) {
                    val page = r.data as Page?
                    if (page != null) {
                        t.setValue(page.toModel())
                    }
                }
                return a
            }

            1 -> {
                val r = o as Resource<*>?
                if (r != null) {
                    val community = r.data as Community?
                    if (community != null) {
                        t.setValue(community.toModel())
                    }
                }
                return a
            }

            2 -> {
                val r = o as Resource<*>?
                if (r != null) {
                    val page = r.data as Page?
                    if (page != null) {
                        t.setValue(page.toModel())
                    }
                }
                return a
            }

            3 -> {
                val r = o as Resource<*>?
                if (r != null) {
                    val community = r.data as Community?
                    if (community != null) {
                        t.setValue(community.toModel())
                    }
                }
                return a
            }

            4 -> {
                val r = o as Resource<*>?
                if (r != null) {
                    val community = r.data as Community?
                    if (community != null) {
                        t.setValue(community.toModel())
                    }
                }
                return a
            }

            5 -> {
                val list = o as List<*>
                val z = list.isNotEmpty()
                val b = TransferState.IDLE
                if (z) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val b1 = (iterator.next() as androidx.work.WorkInfo).state
                        // A null state maps to -1 and falls to IDLE, as does any index not listed
                        // below; indexes 3 and 5 both yield FINISHED, and a new TransferRunning is
                        // created each time.
                        val i = if (b1 == null) -1 else TransferStateMappings.SWITCH_MAP[b1.ordinal]
                        val a1 = when (i) {
                            1 -> TransferPending
                            2 -> TransferRunning()
                            3 -> TransferState.FINISHED
                            4 -> TransferFailed
                            5 -> TransferState.FINISHED
                            else -> b
                        }

                        // One value is posted per work item, but postValue delivers only the
                        // latest value pending when the main thread runs, so observers may see
                        // only the last item's state.
                        t.postValue(a1)
                    }
                } else {
                    // An empty list means no work is tracked and is reported as IDLE.
                    t.postValue(b)
                }
                return a
            }

            6 -> {
                val f = o as Float?
                t.setValue(Progress(if (f != null) f.toInt() else 0))
                return a
            }

            else -> {
                // A null event is set as the value, not filtered out.
                t.setValue(o as WebSocketEvent?)
                return a
            }
        }
    }
}
