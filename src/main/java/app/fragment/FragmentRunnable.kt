package app.fragment

import androidx.fragment.app.Fragment

/**
 * Work run once a fragment transaction commits; kind 27 (the search screen's fragment): the
 * fragment takes part in the options menu, which holds its search item.
 */
class FragmentRunnable(val fragment: Fragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.setHasOptionsMenu(true)
    }
}
