/*
 * Hosts the global search screen: on creation it makes the toolbar the action bar, with an up
 * arrow and no title, then puts a new GlobalSearchFragment into the content frame.
 */
package com.quaranix.messenger.android.feature.globalsearch

import android.os.Bundle
import allapps.GeneratedActivityBase
import app.fragment.FragmentRunnable
import app.globalsearch.GlobalSearchActivityBinder
import app.globalsearch.GlobalSearchFragment
import app.globalsearch.HomeToolbarBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.geiger.engage.android.R

class GlobalSearchActivity : GeneratedActivityBase(R.layout.activity_global_search, 15) {

    val binding by viewBinding(GlobalSearchActivityBinder)
    val toolbarBinding by viewBinding(HomeToolbarBinder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val globalSearchFragment = GlobalSearchFragment()
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
            title = null
        }
        // The fragment takes the content frame's place, and its FragmentRunnable runs only after
        // the transaction has committed.
        supportFragmentManager.beginTransaction().apply {
            replace(binding.contentFrame.id, globalSearchFragment)
            runOnCommit(FragmentRunnable(globalSearchFragment, 27))
            commit()
        }
    }
}
