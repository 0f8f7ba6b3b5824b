package allapps

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.channel.ui.ChannelActivity
import channel.FileUploadListViewHolder
import channel.FileUploadViewHolder
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.communities.ui.CommunityInfoFragment
import app.communities.ui.LeaveCommunityDialogFragment
import contactdetails.ContactDetailsFragment
import contactdetails.DetailsInfo
import contactdetails.PhoneViewHolder
import app.contacts.SelectableContactViewHolder
import app.contacts.SelectableContactsAdapter
import app.contacts.SelectedContactViewHolder
import app.contacts.SelectedContactsAdapter
import app.databinding.ActivityGroupNameBinding
import app.databinding.CommentsFragmentBinding
import app.lorlavio.FeedbackCard
import app.lorlavio.FeedbackCardViewHolder
import filedetails.FileDetailsTask
import app.globalsearch.FunctionObserver
import app.globalsearch.GlobalSearchFragment
import home.HomeActivityCallback
import kotlinx.coroutines.launch
import app.content.Contact
import app.content.FileUpload
import app.search.adapter.IconViewHolder
import app.search.adapter.ImageItemViewHolder
import app.search.adapter.ImageTextViewHolder
import app.search.adapter.ItemTextViewHolder
import app.search.adapter.MessageViewHolder
import app.views.ViewUtils
import util.KeyboardUtils
import app.wiki.WikiDetailFragment
import wiki.WikiDetailTask
import app.wiki.WikiViewHolder

/**
 * AppClickDispatcher's kinds 2, 3, 5-7, 9-16, 22 and the fallback (other screens' wiki, comments sheet, file upload, channel,
 * community, contact details, contact selection, group name, feedback card, file details, search and home clicks), moved
 * verbatim out of AppClickDispatcher.kt: no app file builds these kinds (AppClickDispatcher keeps 0, 1, 4, 8, 17-21 and 23-28).
 */
class AppClickDispatcherLibraryParts(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val t = target as WikiViewHolder
                val wp = payload as WikiArticle
                t.onClickWiki.onArticle(wp)
            }
            // Kind 3 toggles the comments sheet: a collapsed sheet expands, an expanded one closes
            // the keyboard first; any other sheet state is ignored.
            3 -> {
                val t = target as WikiDetailFragment
                val fragment = payload as CommentsFragment
                val bottom = BottomSheetBehavior.from(t.getBinding().commentsSheet)
                when (bottom.L) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottom.K(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (KeyboardUtils.isKeyboardOpen(fragment.X())) {
                            ViewUtils.hideKeyboard(fragment.getBinding().inputBox)
                        }

                        // The task runs 200 ms later, which gives the keyboard time to close
                        // before the sheet changes again.
                        fragment.getBinding().inputBox.postDelayed(WikiDetailTask(t, 0), 200)
                    }
                }
            }
            5 -> {
                val t = target as FileUploadViewHolder
                val file = payload as FileUpload
                t.clickHandler.onAction(file)
            }
            6 -> {
                val t = target as FileUploadListViewHolder
                val file = payload as FileUpload
                t.clickHandler.onAction(file)
            }
            // Kind 7 finishes the activity, then hides the keyboard that the toolbar's window may
            // still show.
            7 -> {
                val t = target as ChannelActivity
                val toolbar = payload as Toolbar
                t.finish()
                ViewUtils.hideKeyboard(toolbar)
            }
            9 -> {
                val r = target as PhoneViewHolder
                val pojo = payload as String
                r.onPhoneClick.onClick(pojo)
            }
            10 -> {
                val data = target as DetailsInfo
                val fragment = payload as ContactDetailsFragment
                // Blank values are skipped, so an empty detail row does nothing on click.
                if (data.value.isNotBlank()) {
                    com.bumptech.glide.UiHelpers.showToast(fragment, data.value)
                }
            }
            11 -> {
                val r = target as SelectableContactViewHolder
                val adapter = payload as SelectableContactsAdapter
                // The item may be null while the holder is unbound; a click then does nothing.
                r.item?.let { adapter.contactClickedHandler.onResult(it.contact) }
            }
            12 -> {
                val t = target as SelectedContactViewHolder
                val adapter = payload as SelectedContactsAdapter
                // Both the item and the handler may be null; either one makes the click a no-op.
                t.item?.let { item -> adapter.contactClickedHandler?.onResult(item.contact) }
            }
            13 -> {
                val activity = target as GroupNameActivity
                val binding = payload as ActivityGroupNameBinding
                // Group creation runs in a coroutine scoped to the activity, so it stops if the
                // activity is destroyed.
                activity.launch { activity.createGroup(binding) }
            }
            14 -> {
                val t = target as FeedbackCardViewHolder
                val data = payload as FeedbackCard
                // Casting works only while the card click listener is that activity; any other
                // listener throws.
                val host = (t.clickListener as FeedbackCultureCardsActivity).getHost()
                val intent = Intent(host.context, ShareReceiverActivity::class.java)
                intent.action = "android.intent.action.SEND"
                // The image is shared as a path built as "/" + basePath + "/" + file name; for
                // example basePath "cards" and "a.png" give "/cards/a.png".
                intent.putExtra("android.intent.extra.STREAM", Uri.parse("/" + host.basePath + "/" + data.imageFileName))
                host.startActivity(intent)
            }
            // Kind 15 does the same sheet toggle as kind 3, but for the file details screen.
            15 -> {
                val activity = target as FileDetailsActivity
                val binding = payload as CommentsFragmentBinding
                val bottom = BottomSheetBehavior.from(activity.getBinding().commentsSheet)
                when (bottom.L) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottom.K(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (KeyboardUtils.isKeyboardOpen(activity)) {
                            ViewUtils.hideKeyboard(binding.inputBox)
                        }

                        binding.inputBox.postDelayed(FileDetailsTask(activity, 0), 200)
                    }
                }
            }
            // Kind 22 fills the search view and submits the query; a missing menu item or action
            // view makes it a no-op, and the query may be null.
            22 -> {
                val t = target as GlobalSearchFragment
                val query = payload as String?
                val searchItem = t.globalSearchMenuItem
                val searchView = searchItem?.actionView as SearchView?
                searchView?.setQuery(query, true)
            }
            else -> {
                // Every kind outside 0 to 28 lands here and expects a HomeActivity and a Contact.
                val t = target as HomeActivity
                val data = payload as Contact
                // If opening the chat throws, the channels list is observed with a callback
                // instead of letting the click crash.
                try {
                    t.getHost().openChat(data.id, true)
                } catch (e: Exception) {
                    t.getViewModel().channels.observe(t, FunctionObserver(2, HomeActivityCallback(t, 10)))
                }
            }
        }
    }

}
