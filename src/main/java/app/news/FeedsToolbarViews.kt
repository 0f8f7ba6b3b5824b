package app.news

import android.view.View
import app.databinding.ActivityHomeBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

// The home screen's views under the names the feeds tab reads (FeedsTabFragment.onStart): the toolbar's area, the app bar.
internal val MaterialToolbar.toolbarLayout: View get() = this
internal val ActivityHomeBinding.tablayout: AppBarLayout get() = appBarLayout

// Expands the app bar; the force flag of the tab's form has no public counterpart (AppBarLayout expands at once).
internal fun AppBarLayout.setExpanded(expanded: Boolean, animate: Boolean, force: Boolean) = setExpanded(expanded, animate)
