package app.wiki

import android.content.Context
import android.view.LayoutInflater
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.views.SocialComponents2
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import app.adapters.ListenerAdapter
import app.api.TranslationsRepositoryImpl
import app.feed.ChannelSyncAction
import app.channels.ChannelsRepository
import app.content.ChannelDraft
import app.content.ChannelItem
import app.content.UnreadMessageCount
import app.channel.ui.ChannelController
import app.channel.ui.ChannelFunctionAdapter
import app.channel.ui.SocialActionLambda
import app.databinding.FragmentGlobalSearchBinding
import app.databinding.MessagingAttachmentMessageViewBinding
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.events.NavRouteLambda
import app.globalsearch.GlobalSearchFragment
import app.globalsearch.GlobalSearchTranslationsUiModel
import app.news.BlogArticleDetailsFragment
import app.onboard.DomainInputFragment
import app.sharereceiver.ShareReceiverPresenter
import app.timeline.MessageRepository
import app.timeline.options.CreateGroupChannelAction
import app.db.migration.SharedPrefsStorage
import app.core.ConfigLambda
import app.notifications.DispatchLambda
import app.sync.ConsumerAction
import app.sync.MappingLambda
import app.sync.TransferState
import app.views.ImageAttachmentView
import app.social.showReactions
import app.ui.bindings.CreatePollNavHost
import app.preferences.SharedPreferencesHolder
import app.preferences.SyncMarker
import common.CallbackAdapter
import image.loader.ContactImageLoader
import push.TokenFailureListener

// The kinds of app/wiki/ActionLambda.kt no app file builds (moved verbatim; README).
class ActionLambdaLibraryParts(val branch: Int, val firstCapture: Any?, val secondCapture: Any?, val thirdCapture: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val a = Unit
        var s: String? = null
        val o1 = p1
        val o2 = thirdCapture
        val o3 = secondCapture
        val o4 = firstCapture
        when (branch) {
            0 -> {
                val fragment = o4 as WikiDetailFragment
                val components = o3 as SocialComponents2
                val list = o2 as List<*>
                val reaction = o1 as SocialReaction
                // Posting needs a loaded article, but the reaction popup below is shown in either
                // case.
                if (fragment.article != null) {
                    val model = fragment.viewModel
                    val tte = TargetTypeEnum.WIKI_ARTICLE
                    val article = fragment.article
                    val id = if (article != null) article.id else null
                    val s1 = id ?: ""
                    val s2 = fragment.prefs().userId
                    val response = fragment.viewModel.articleTitle.d()
                    // z is true when no response is loaded or the sender has not liked it; the
                    // same test is repeated below for the popup.
                    val z = response == null || !response.likedBySender
                    val reactionType = reaction.reactionType
                    // A reaction without a type falls back to "LIKE", here and in branch 5.
                    val s3 = reactionType ?: "LIKE"
                    val response1 = fragment.viewModel.articleTitle.d()
                    // s is still null at this point, so when no response is loaded the last
                    // argument is null.
                    model.postComment(tte, s1, s2, z, s3, response1?.senderReaction ?: s)
                }
                val context = components.context
                // Read again because this part also runs when no article is loaded.
                val response = fragment.viewModel.articleTitle.d()
                val z = response == null || !response.likedBySender
                val reactionType = reaction.reactionType
                val view = components.binding.likeCount
                showReactions(context, z, reactionType, view, list, false, 112)
                return a
            }

            3 -> {
                val binding = o4 as FragmentGlobalSearchBinding
                val q = o3 as GlobalSearchFragment
                val i = o2 as GlobalSearchTranslationsUiModel
                val s1 = o1 as String
                val view = binding.noResultsText
                val markwon = q.markwon
                val m2 = q.viewModel.translations
                // The search term fills the single format argument of the no-match message, which
                // is then rendered as Markdown.
                val os = arrayOf<Any?>(s1)
                view.text = markwon.toMarkdown((m2 as TranslationsRepositoryImpl).getString(R.string.global_search_empty_error_term_did_not_match, *os))
                binding.emptyStateText.text = i.didYouMeanText
                binding.resultsTitle.text = i.otherwiseText
                binding.countText.text = i.suggestionsText
                return a
            }

            4 -> {
                val activity = o4 as CreatePollOrKudosActivity
                val c = o3 as u8.c0_2
                val q = o2 as c2.q3_2
                val a0 = o1 as u8.a0_2
                val k = CreatePollNavHost(activity, c, q)
                // Two routes are registered on a0 under the keys "share_message" and
                // "select_target".
                androidx.lifecycle.p1_2.n(a0, "share_message", k2.c_2(true, -575772371, k))
                val w = NavRouteLambda(1, activity, c)
                androidx.lifecycle.p1_2.n(a0, "select_target", k2.c_2(true, -2037688284, w))
                return a
            }

            5 -> {
                val fragment = o4 as BlogArticleDetailsFragment
                val components = o3 as SocialComponents2
                val list = o2 as List<*>
                val reaction = o1 as SocialReaction
                val news = fragment.newsItemHolder
                if (news != null) {
                    val e2 = news.news
                    if (e2 != null) {
                        val model = fragment.viewModel
                        val tte = TargetTypeEnum.BLOG_ARTICLE
                        val news1 = fragment.newsItemHolder
                        if (news1 != null) {
                            val e3 = news1.news
                            if (e3 != null) {
                                // s keeps its null start value if the id cannot be read, and
                                // becomes "" below.
                                s = e3.id
                            }
                        }
                        val s1 = s ?: ""
                        val s2 = fragment.prefs().userId
                        val response = fragment.viewModel.translatedLiveData.d()
                        val z = response == null || !response.likedBySender
                        val reactionType = reaction.reactionType
                        // Unlike branch 0, the loaded news item itself is passed as the last
                        // argument.
                        model.submitSocialAction(tte, s1, s2, z, reactionType ?: "LIKE", e2)
                    }
                }
                val context = components.context
                val response = fragment.viewModel.translatedLiveData.d()
                val z = response == null || !response.likedBySender
                val reactionType = reaction.reactionType
                val view = components.binding.likeCount
                showReactions(context, z, reactionType, view, list, false, 112)
                return a
            }

            7 -> {
                val presenter = o4 as ShareReceiverPresenter
                val s1 = o3 as String
                val item = o2 as ChannelItem
                val draft = o1 as ChannelDraft
                // A draft that is empty or only whitespace is dropped. Otherwise it goes first,
                // with one space before the shared text, so "see" and "link" give "see link".
                if (draft.draft.isBlank()) {
                    presenter.channelDaoWrapper.shareText(s1, item.getTitle())
                } else {
                    presenter.channelDaoWrapper.shareText(draft.draft + " " + s1, item.getTitle())
                }
                // The share is written first, then the channel opens, and finishAffinity runs
                // last, after navigation has started.
                presenter.activity.subscribingSuppressed = null
                val channel = item.channel.toChannel()
                presenter.navigator.openChannel(channel, true)
                presenter.dbScheduler.finishAffinity()
                return a
            }

            9 -> {
                val repo = o4 as MessageRepository
                val s1 = o3 as String
                val s2 = o2 as String
                val unread = o1 as UnreadMessageCount
                val h = repo.messageDao.observeMessages(s1, s2).n()
                val j = SocialActionLambda(unread, repo, s1, s2, 11)
                return h.g(CallbackAdapter(28, j), Int.MAX_VALUE)
            }

        }
    }
}
