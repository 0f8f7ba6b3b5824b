/*
 * Puts group headers on the apps list. isHeader picks the rows that start a group, and
 * prepareHeader writes that row's group, uppercased, into the one NonNativeAppView returned for
 * every header.
 */
package allapps

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.channel.ui.HeaderItemDecoration

import com.quaranix.geiger.engage.android.R

import java.util.Locale

class GroupHeaderDecoration(context: Context, private val adapter: AllAppsAdapter) : HeaderItemDecoration() {

    private val header = NonNativeAppView(context)

    override fun getHeaderView(): View
        = header

    override fun prepareHeader(child: View, parent: RecyclerView) {
        val index = parent.getChildAdapterPosition(child)

        val appNode = adapter.apps[index]
        // A null group leaves the previous header text in place, while a blank one falls back to
        // the shared string resource.
        val title = appNode.group ?: return
        if (title.isBlank())
            header.setText(parent.resources.getString(R.string.shared_apps_navigation_title).uppercase(Locale.getDefault()))
        else
            header.setText(title.uppercase(Locale.getDefault()))
    }

    // A header starts the list and every item whose group differs from the previous one
    override fun isHeader(child: View, parent: RecyclerView): Boolean {
        val index = parent.getChildAdapterPosition(child)
        if (index == 0) return true

        val previous = if (index <= 0) null else adapter.apps[index - 1]
        // For a child with no adapter position, index is -1, so both sides are null and equal, and
        // the row is not a header.
        val current = if (index < 0) null else adapter.apps[index]

        if (previous?.group != current?.group)
            return true

        return false
    }


}
