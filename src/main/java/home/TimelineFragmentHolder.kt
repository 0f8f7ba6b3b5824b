package home

import androidx.appcompat.view.ActionMode

/**
 * The home activity as its tab fragments see it: they check their host for it on attach, and a
 * list's selection mode is reported to it.
 */
interface TimelineFragmentHolder {
    fun onSelectionModeStarted(mode: ActionMode)

    fun onSelectionModeFinished(mode: ActionMode)
}
