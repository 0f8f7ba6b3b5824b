package contacts

import app.contacts3.HomeContactsFragment
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import article.ArticleDetailFragment
import article.CommentsSheetRunnable
import app.callback.ResultCallback
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import com.quaranix.messenger.android.views.SocialComponents2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import consumers.ConsumerAdapter
import app.databinding.ActivityReportItemBinding
import databinding.FragmentArticleDetailBinding
import databinding.FragmentChangePasswordBinding
import databinding.FragmentCompanyBinding
import databinding.FragmentLoginBinding
import details.DetailsArticleFragment
import details.DetailsEntry
import details.DetailsItemsFragment
import details.DetailsRelatedFragment
import details.DetailsRepostsFragment
import details.DetailsRunnable
import details.DetailsSharesFragment
import details.DetailsStoriesFragment
import details.OpenStoryTask
import details.SocialActionTask
import device.isLargeScreen
import feed.FeedArticleFragment
import feed.FeedLinkFragment
import functions.FunctionAdapter
import handlers.DefaultCallbacks
import kotlinx.coroutines.launch
import mapping.ContactMappers
import members.MemberListFragment
import model.ArticleItem
import app.content.ContactItemWrapper as ContactItem
import model.Destination
import model.Member
import app.content.Sender
import app.content.TimelineItem
import notifications.CallbackLambda
import notifications.NotificationClickTask
import app.notifications.NotificationViewHolder
import notifications.NotificationsAdapter
import app.notifications.NotificationsFragment
import notifications.StaticFunction
import app.onboard.ChangePasswordFragment
import onboarding.CompanyFragment
import onboarding.DemoLoginHandler
import onboarding.LoginFragment
import onboarding.LoginStartTask
import onboarding.PasswordResponseHandler
import onboarding.PasswordStateHandler
import operators.CallbackObserver
import operators.FlatMapOperator
import operators.MapOperator
import operators.PeekOperator
import preferences.TextAdapter
import prefs.StoredPreference
import report.ReportTask
import senders.SenderEntry
import senders.SenderPickerFragment
import session.SocialState
import textutils.isLink
import theme.isDarkThemeEnabled
import timeline.ImagePostViewHolder
import timeline.PostViewHolder
import timeline.SharedArticleViewHolder
import timeline.SharedPostViewHolder
import timeline.TextPostViewHolder
import app.timeline2.TimelineAdapter
import app.timeline2.TimelineFragment
import app.timeline2.TimelineItemViewHolder
import timeline.TimelineReloadTask
import viewutils.debounceClickListener
import viewutils.disableDarkSurfaceTinting

/**
 * Moved verbatim out of MultiClickListener: its actions 0-26 and the login branch (else), another version's
 * screens (contacts, bookmarks, article details, sender picker, company/login onboarding); no app file builds these actions.
 */
class MultiClickListenerLibraryParts(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Launches HomeContactsTask with the home activity as the scope owner, so the task
                // stops when that activity's scope ends.
                val homeActivity = target as HomeActivity
                val frag = argument as HomeContactsFragment
                homeActivity.launch(block = HomeContactsTask(frag, null))
            }
            1 -> {
                val adapter = target as BookmarkClickListener
                val n = argument as ContactItem
                adapter.contactEvents.emitEvent(ContactMappers.toEvent(n.contact))
            }
            2 -> {
                val fragment = target as FeedArticleFragment
                val comment = argument as ArticleItem
                val params = comment.target.params
                fragment.notifications.navigate(Destination(comment.id, params?.appId, params?.senderId))
            }
            3 -> {
                val text = target as String
                val frag = argument as FeedLinkFragment
                // Only text that passes isLink is opened; any other text makes the click do
                // nothing.
                if (text.isLink()) {
                    frag.navigation.open(text)
                }
            }
            4 -> {
                val frag = target as MemberListFragment
                val n = argument as Member
                // If openMember throws for any reason, the user sees the no-permission message
                // instead of the app crashing.
                try {
                    frag.navigator.openMember(n.id, true)
                } catch (e: Exception) {
                    frag.activity?.let {
                        com.bumptech.glide.UiHelpers.showToast(it, R.string.shared_no_permission_subtitle)
                    }
                }
            }
            5 -> {
                val fragment = target as FragmentArticleDetailBinding
                val adapteritem = argument as ArticleDetailFragment
                // Clicking toggles the comment sheet only from collapsed or expanded; while it is
                // dragging or settling the click is ignored.
                val behavior = BottomSheetBehavior.from(fragment.bottomSheet)
                when (behavior.state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // In dark theme the input box tint is turned off before the delayed
                        // runnable runs, so the box looks right once the sheet moves.
                        if (adapteritem.activity.isDarkThemeEnabled()) {
                            (adapteritem.Y().findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.inputBox.disableDarkSurfaceTinting()
                        }
                        (adapteritem.Y().findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.inputBox
                            .postDelayed(CommentsSheetRunnable(fragment, 0), 200L)
                    }
                    else -> {}
                }
            }
            6 -> {
                val m = target as NotificationViewHolder
                val x = argument as NotificationsAdapter
                val d = m.notification
                // A holder with no bound notification ignores the click, which covers clicks that
                // come before binding or after recycling.
                if (d != null) {
                    val vm = (x.listener as NotificationsFragment).viewModel
                    vm.launch(block = NotificationClickTask(vm, d, null))
                }
            }
            7 -> {
                // Only a PostViewHolder is accepted, but it is handled through the wider
                // TimelineItemViewHolder type for the socialState lookup.
                val n: TimelineItemViewHolder = target as PostViewHolder
                val item = argument as TimelineAdapter
                val d = n.socialState
                if (d != null) {
                    (item.listener as TimelineFragment).onSocialClick(d)
                }
            }
            8 -> {
                val n = target as SocialState?
                val item = argument as TextPostViewHolder
                // A null SocialState leaves the current social view as it is instead of clearing
                // it.
                if (n != null) {
                    item.socialView.bind(n)
                }
            }
            9 -> {
                val frag = target as TimelineFragment
                val layout = argument as TextView?
                val vm = frag.viewModel
                vm.launch(block = TimelineReloadTask(vm, null))
                // The reload is started before the TextView is changed and the list scrolled, and
                // a null TextView throws at this line, after the reload has begun.
                layout!!.debounceClickListener(0L, 8, 1)
                frag.scrollToTop()
            }
            10 -> {
                val item = target as SocialState?
                val n = argument as SharedPostViewHolder
                if (item != null) {
                    n.socialView.bind(item)
                }
            }
            11 -> {
                val item = target as SharedPostViewHolder
                val n = argument as TimelineItem
                item.itemClickListener.onItemClick(n.id)
            }
            12 -> {
                val item = target as SocialState?
                val n = argument as PostViewHolder
                if (item != null) {
                    n.socialView.bind(item)
                }
            }
            13 -> {
                val item = target as SocialState?
                val n = argument as SharedArticleViewHolder
                if (item != null) {
                    n.socialView.bind(item)
                }
            }
            14 -> {
                val item = target as SharedArticleViewHolder
                val n = argument as TimelineItem
                item.itemClickListener.onItemClick(n.id)
            }
            15 -> {
                val item = target as SocialState?
                val n = argument as ImagePostViewHolder
                if (item != null) {
                    n.socialView.bind(item)
                }
            }
            16 -> {
                val fragment = target as TimelineDetailsActivity
                val binding = argument as SocialComponents2
                // Nothing runs until both details and details.item are loaded; the screen size is
                // read from the content view's context.
                fragment.details?.let { details ->
                    details.item?.let { timeline ->
                        val vm = fragment.viewModel
                        val context = binding.binding.content.context
                        val largeScreen = context.isLargeScreen()
                        vm.launch(block = SocialActionTask(vm, timeline, largeScreen, null))
                    }
                }
            }
            17 -> {
                val fragment = target as TimelineDetailsActivity
                val frag = argument as CommentsFragment
                // Same toggle as action 5, but it uses the activity's sheet and DetailsRunnable.
                val behavior = BottomSheetBehavior.from(fragment.binding.bottomSheet)
                when (behavior.state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (fragment.isDarkThemeEnabled()) {
                            frag.binding.inputBox.disableDarkSurfaceTinting()
                        }
                        frag.binding.inputBox.postDelayed(DetailsRunnable(fragment, 0), 200L)
                    }
                    else -> {}
                }
            }
            18 -> {
                val binding = target as DetailsItemsFragment
                val n = argument as TimelineItem
                binding.viewModel.selectItem(n.id)
            }
            19 -> {
                val binding = target as DetailsRelatedFragment
                val adapterItem = argument as DetailsEntry
                val onClickListener = binding.onClickDetailsTimelineItem
                (onClickListener as TimelineDetailsActivity).openTimelineItem(adapterItem.details.item)
            }
            20 -> {
                val binding = target as DetailsRepostsFragment
                val adapterItem = argument as DetailsEntry
                val onClickListener = binding.onClickDetailsTimelineItem
                (onClickListener as TimelineDetailsActivity).openTimelineItem(adapterItem.details.item)
            }
            21 -> {
                val binding = target as DetailsSharesFragment
                val adapterItem = argument as TimelineItem
                binding.viewModel.selectItem(adapterItem.id)
            }
            22 -> {
                val fragment = target as DetailsArticleFragment
                val item = argument as DetailsEntry
                val linkOpener = fragment.linkOpener
                val navigator = fragment.navigator
                val data = item.details.item.data
                // Any null on this chain yields null params, which are passed on to articleLink
                // unchanged.
                val params = data?.article?.target?.params
                linkOpener.open(navigator.articleLink(params))
            }
            23 -> {
                val fragment = target as DetailsStoriesFragment
                val storyId = argument as String
                val vm = fragment.viewModel
                vm.launch(block = OpenStoryTask(vm, storyId, null))
            }
            24 -> {
                val activity = target as ReportItemActivity
                val binding = argument as ActivityReportItemBinding
                val vm = activity.viewModelLazy.value
                val message = binding.messageInput.text.toString()
                val checked = binding.optionCheckBox.isChecked
                vm.launch(block = ReportTask(vm, message, checked, null))
            }
            25 -> {
                val binding = target as SenderPickerFragment
                val adapterItem = argument as SenderEntry
                val onClickListener = binding.senderListener
                val profile = adapterItem.profile
                // Builds the Sender field by field from the profile; the argument order must
                // follow the Sender constructor.
                onClickListener.onSenderSelected(
                    Sender(
                        profile.id,
                        profile.displayName,
                        profile.created,
                        profile.modified,
                        profile.slug,
                        profile.firstName,
                        profile.lastName,
                        profile.active,
                        profile.imageUrls,
                        profile.typeName,
                        profile.external,
                    )
                )
            }
            26 -> {
                val binding = target as SenderPickerFragment
                val adapterItem = argument as Member
                val onClickListener = binding.senderListener
                onClickListener.onSenderSelected(adapterItem.toSender())
            }
            else -> {
                val fragment = target as LoginFragment
                val loginBinding = argument as FragmentLoginBinding
                view!!.disableDarkSurfaceTinting()
                val state = fragment.viewModel
                val userName = loginBinding.userNameInput.text.toString()
                val password = loginBinding.passwordInput.text.toString()
                val errorCallback = ResultCallback(7, loginBinding, fragment)
                val session = state.session
                val store = session.preferences
                // The API context is set to "web" before any sign-in path starts.
                StoredPreference(
                    store.sharedPreferences, "api_context", "", TextAdapter.INSTANCE, store.keyChanges,
                ).set("web")
                state.viewModelScope.launch(block = LoginStartTask(state, null))
                // The demo account signs in against a fixed host.
                if (userName == "demo.login@sample.example") {
                    // The host is switched before the settings load so that the request goes to
                    // the demo host.
                    session.updateHost("demo-host.example")
                    val settings = state.accountService.loadSettings()
                    val checked = PeekOperator(settings, ConsumerAdapter(6, StaticFunction(17)), 1)
                    // The settings are loaded first, and DemoLoginHandler then flat-maps them into
                    // the sign-in using these credentials.
                    val source = FlatMapOperator(
                        checked,
                        DemoLoginHandler(state, errorCallback, userName, password),
                        1,
                    )
                    val observer = CallbackObserver(
                        2,
                        DefaultCallbacks.DEFAULT,
                        ConsumerAdapter(7, StaticFunction(18)),
                    )
                    source.subscribe(observer)
                    state.subscriptions.add(observer)
                } else {
                    state.login(userName, password, errorCallback)
                }
            }
        }
    }
}
