/*
 * Handles clicks for several screens with one listener type. The kind picks a branch, and target
 * and payload are cast to the types that branch expects. A kind with no branch does nothing, while
 * a target or payload of the wrong type throws ClassCastException at click time. Kinds 17–21 and
 * 23–27 all pass a search result holder's uiModel to GlobalSearchFragment.handleEntityClick; they
 * differ only in which adapter and holder type they expect.
 */
package allapps

import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.databinding.ActivityHomeBinding
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import android.content.Intent
import android.view.View
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import app.globalsearch.GlobalSearchAdapter
import app.globalsearch.GlobalSearchFragment
import app.globalsearch.GlobalSearchAdapter2
import app.content.Sender
import app.search.adapter.IconViewHolder
import app.search.adapter.ImageItemViewHolder
import app.search.adapter.ImageTextViewHolder
import app.search.adapter.ItemTextViewHolder
import app.search.adapter.MessageViewHolder
import app.wiki.WikiBindingHolder
import app.wiki.WikiDetailFragment
import app.communities.ui.CommunityInfoFragment
import app.communities.ui.LeaveCommunityDialogFragment
import com.quaranix.messenger.android.io.persistence.data.Community

/**
 * kind, target and payload are fixed at construction, so a recycled view needs a new listener
 * whenever its bound item changes, as AllAppsAdapter does on each bind.
 */
class AppClickDispatcher(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Target is the row holder and payload its AppResponse; the holder's clickHandler
                // is the adapter's appClickHandler.
                val r = target as AppViewHolder
                val d = payload as AppResponse
                r.clickHandler.openApp(d)
            }
            1 -> {
                // Passes the clicked wiki article to the holder's onClickWiki callback.
                val t = target as WikiBindingHolder
                val wp = payload as WikiArticle
                t.onClickWiki.onArticle(wp)
            }
            4 -> {
                // Opens the article's sender through the fragment's navigator.
                val t = target as WikiDetailFragment
                val sender = payload as Sender
                t.navigator().openSender(sender)
            }
            8 -> {
                val t = target as CommunityInfoFragment
                val data = payload as Community
                // A new dialog is made on every click and given the community before show. It is
                // shown on the fragment's child fragment manager, so it belongs to that fragment.
                val fragment = LeaveCommunityDialogFragment()
                val fm = t.childFragmentManager
                fragment.community = data
                fragment.show(fm, "LeaveCommunityBottomSheet")
            }
            // Kind 16: the file details screen's image preview opens the file.
            16 -> {
                val fileDetailsActivity = target as FileDetailsActivity
                val details = payload as FileDetails
                // Opens the file from its download path and content type, both read from the
                // payload.
                fileDetailsActivity.host.openFile(details.downloadPath, details.contentType)
            }
            // Casting onClickSearchResult assumes the adapter's listener is a
            // GlobalSearchFragment; any other listener type throws here.
            17 -> {
                val t = target as GlobalSearchAdapter
                val data = payload as ImageTextViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            18 -> {
                val t = target as GlobalSearchAdapter
                val data = payload as ImageItemViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            19 -> {
                val t = target as GlobalSearchAdapter
                val data = payload as ItemTextViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            20 -> {
                val t = target as GlobalSearchAdapter
                val data = payload as MessageViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            21 -> {
                val t = target as GlobalSearchAdapter
                val data = payload as IconViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            // Same routing as kinds 17–21, but for GlobalSearchAdapter2.
            23 -> {
                val t = target as GlobalSearchAdapter2
                val data = payload as ImageTextViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            24 -> {
                val t = target as GlobalSearchAdapter2
                val data = payload as ImageItemViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            25 -> {
                val t = target as GlobalSearchAdapter2
                val data = payload as ItemTextViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            26 -> {
                val t = target as GlobalSearchAdapter2
                val data = payload as MessageViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            27 -> {
                val t = target as GlobalSearchAdapter2
                val data = payload as IconViewHolder
                (t.onClickSearchResult as GlobalSearchFragment).handleEntityClick(data.uiModel)
            }
            28 -> {
                val binding = target as ActivityHomeBinding
                val activity = payload as HomeActivity
                // Starts the create-channel screen only when the bottom navigation's selected item
                // id is 101; otherwise the click does nothing.
                if (binding.bottomNavigationView.selectedItemId == 101) {
                    val host = activity.host
                    // The intent is built from the host's context and started through the same
                    // host.
                    host.startActivity(Intent(host.context, CreateChannelActivity::class.java))
                }
            }
        }
    }

}
