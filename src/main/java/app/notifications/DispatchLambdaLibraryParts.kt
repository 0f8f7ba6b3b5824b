package app.notifications

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.p1_2
import androidx.lifecycle.MediatorLiveData
import app.alert.DialogBuilder
import app.biometric.PasswordDialogClickListener
import app.biometric.PasswordFragmentUIModel
import app.biometric.PasswordStrength
import app.compose.ComposableBlock
import app.content.News
import app.content.TimelineItem
import app.content.ui.DialogClickDispatcher
import app.core.JsonMapParser
import androidx.paging.PagedList as ContactList
import app.databinding.ActivityTermsOfUseBinding
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.FragmentPagesListBinding
import app.databinding.FragmentPasswordBinding
import app.databinding.FragmentSearchBinding
import common.DialogUiModel
import app.feature.subscription.PageInfoFragment
import app.navigation.NavigationController
import app.navigation.NavigationGraphBuilder
import app.observe.DispatchRunnable
import app.onboard.DomainInputFragment
import app.pages.model.PageListFragment
import app.search.SearchFragment
import app.status.toLoadStatus
import app.sync.TransferStatus
import teaser.TeaserWidgetViewHolder
import app.timeline.details.TimelineDetailsFragment
import app.timeline.details.TimelineDetailsFragment2
import app.views.ViewUtils
import app.widget.decor.ScrollMode
import app.widget.decor.ScrollToFirstPositionObserver
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import com.quaranix.messenger.android.io.persistence.data.TeaserWidgetSettings
import com.quaranix.messenger.android.views.LoadingIndicator
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException

/**
 * Another version's callbacks (DispatchLambda's kinds that no app file builds), moved verbatim out
 * of DispatchLambda.kt.
 */
class DispatchLambdaLibraryParts(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    /**
     * Every branch casts first, second and value to fixed types, so a caseId paired with other
     * types fails here with a ClassCastException; every branch except 21 returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val p0 = first as NotificationTargetResponse
                val p1 = second as NotificationsFragment
                val p2 = value as News
                val subCommentId = p0.params.subCommentId
                // Null when there is no sub-comment id; an empty id gives false, so only a
                // non-empty id counts as pointing at a sub-comment.
                val hasSubComment = subCommentId?.let { it.length > 0 }
                p1.intentNavigator().openNews(p2, hasSubComment, p0.params.id)
                return Unit
            }
            2 -> {
                val p0 = first as TimelineDetailsActivity
                val p1 = second as CommentsFragment
                // A null like count ends the branch with no UI change.
                val p2 = value as LikeCountResponse? ?: return Unit
                val newsFragment = (p0.fragmentController.getFragmentManager().findFragmentById(R.id.commentsFragment) as CommentsFragment)
                // The like count is written both to the fragment found by R.id.commentsFragment
                // and to the captured fragment, because they need not be the same instance.
                newsFragment.binding.socialComponents.setLikeCount(p2.count)
                p1.binding.socialComponents.setReaction(
                    p2.senderReaction,
                    p1.getSharedPrefsStorage().getUserId(),
                    p2.likedBySender
                )
                p1.binding.socialComponents.setLikeCount(p2.count)
                return Unit
            }
            3 -> {
                val p0 = first as TimelineDetailsFragment2
                val p1 = second as TimelineItem
                val p2 = value as Int
                p0.viewModel.onItemSelected(p1, p2)
                return Unit
            }
            4 -> {
                val p0 = first as TimelineDetailsFragment
                val p1 = second as TimelineItem
                val p2 = value as Int
                p0.viewModel.onItemSelected(p1, p2)
                return Unit
            }
            7 -> {
                val p0 = first as PageListFragment
                val p1 = second as FragmentPagesListBinding
                // The list comes in as value, but which branch runs is decided by the load status
                // read from the view model, not by the list itself.
                val p2 = value as ContactList
                when (p0.viewModel.pagesState.toLoadStatus().ordinal) {
                    0 -> {
                        p1.loadingIndicator.setVisibility(View.GONE)
                    }
                    1 -> {
                        p1.loadingIndicator.setVisibility(View.VISIBLE)
                    }
                    2 -> {
                        p1.loadingIndicator.setVisibility(View.GONE)
                        val recyclerPages = p1.pageSubscriptionRecyclerView
                        recyclerPages.setVisibility(View.VISIBLE)
                        // Only keep the list at the top when it was already there and had items
                        val keepAtTop =
                            !recyclerPages.canScrollVertically(-1) && p0.pagesAdapter.value.differ.getItemCount() > 0
                        p0.pagesAdapter.value.submitList(p2)
                        if (keepAtTop) {
                            // The scroll is posted to the RecyclerView instead of run now, so it
                            // happens after the submitted list has been laid out.
                            ViewUtils.afterLayout(recyclerPages, DispatchAction(22))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The refresh flag is cleared whatever the load status was, so a pull-to-refresh
                // spinner stops even on the loading and error paths.
                p0.viewModel.isRefreshing.j(false)
                return Unit
            }
            8 -> {
                val p0 = first as PageInfoFragment
                val p1 = second as String
                val p2 = value as String
                p0.binding.pagePrivacyText.setText(p0.context?.resources?.getString(R.string.page_privacy_and_subscriptions, p1, p2))
                return Unit
            }
            9 -> {
                val p0 = first as PageSubscriptionDetailActivity
                val p1 = second as String
                val p2 = value as String
                p0.binding.pagePrivacyText.setText(p0.getString(R.string.page_privacy_and_subscriptions, p1, p2))
                return Unit
            }
            11 -> {
                val p0 = first as FragmentPasswordBinding
                val p1 = second as PasswordFragment
                val p2 = value as PasswordStrength?
                when (p2) {
                    PasswordStrength.LOW -> {
                        with(p0) {
                            inputPassword.setVisibility(View.GONE)
                            inputPin.setVisibility(View.VISIBLE)
                            // A low strength uses a 4-digit PIN field, medium uses 6, and high
                            // switches to the free-text password field.
                            inputPin.setItemCount(4)
                            // The keyboard is opened only when biometrics are off, so it does not
                            // cover the biometric prompt.
                            if (!p1.viewModel.biometrics.isEnabled()) {
                                ViewUtils.showKeyboard(inputPin)
                            }
                        }
                    }
                    PasswordStrength.MEDIUM -> {
                        with(p0) {
                            inputPassword.setVisibility(View.GONE)
                            inputPin.setVisibility(View.VISIBLE)
                            inputPin.setItemCount(6)
                            if (!p1.viewModel.biometrics.isEnabled()) {
                                ViewUtils.showKeyboard(inputPin)
                            }
                        }
                    }
                    PasswordStrength.HIGH -> {
                        p0.inputPin.setVisibility(View.GONE)
                        p0.inputPassword.setVisibility(View.VISIBLE)
                        if (!p1.viewModel.biometrics.isEnabled()) {
                            ViewUtils.showKeyboard(p0.inputPassword)
                        }
                    }
                    else -> {}
                }

                with(p0) {
                    // Both inputs are cleared whatever the strength, including null, so text typed
                    // for the previous step is never carried over.
                    inputPin.setText(null)
                    val editText = inputPassword.getEditText()
                    if (editText != null) {
                        editText.setText(null)
                    }
                    // Step ordinal 0 asks for a new secret, 1 asks for it again to confirm, and
                    // any other step asks for the existing one; each uses password wording for
                    // HIGH and passcode wording otherwise.
                    val hintText: String = when (p1.passwordStep.ordinal) {
                        0 -> {
                            if (p1.passwordComplexity == PasswordStrength.HIGH) p1.getString(R.string.security_enter_new_password) else p1.getString(R.string.security_enter_new_passcode)
                        }
                        1 -> {
                            if (p1.passwordComplexity == PasswordStrength.HIGH) p1.getString(R.string.security_re_enter_password) else p1.getString(R.string.security_re_enter_passcode)
                        }
                        else -> {
                            if (p1.passwordComplexity == PasswordStrength.HIGH) p1.getString(R.string.security_enter_password) else p1.getString(R.string.security_enter_passcode)
                        }
                    }
                    passwordTitle.setText(hintText)
                    passwordError.setText("")
                    p1.showAttemptsLeft()
                }
                return Unit
            }
            12 -> {
                val p0 = first as MaterialButton
                val p1 = second as PasswordFragment
                val p2 = value as DialogUiModel
                val builder = DialogBuilder(
                    p0.context,
                    R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying
                ).setTitle(p2.title)
                builder.params.message = p2.message
                builder.setPositiveButton(p2.positiveButtonText, PasswordDialogClickListener(p1, 2))
                builder.setNegativeButton(p2.negativeButtonText, DialogClickDispatcher(8))
                builder.show()
                return Unit
            }
            13 -> {
                val p0 = first as SecurityViewModel
                val p1 = second as String
                val p2 = value as String
                p0.liveData.setValue(PasswordFragmentUIModel(p1, p2))
                return Unit
            }
            14 -> {
                val p0 = first as ActivityTermsOfUseBinding
                val p1 = second as AcceptTermsActivity
                val p2 = value as TermsResponse
                p0.toolbar.title = p2.title
                // Null or empty terms text leaves the web view untouched; only the toolbar title
                // is set.
                p2.text?.takeIf { it.isNotEmpty() }?.let { _ ->
                    val webView = p0.termsWebView
                    // The base URL is the stored domain, so the relative styles.css and any
                    // relative links in the terms resolve against that host.
                    val baseUrl = "https://" + p1.sharedPrefsStorage.domain + "/"
                    val actionColor = p1.getResources().getString(R.color.action_color)
                    val textColor = p1.getResources().getString(R.color.n600)
                    val videoBackgroundColor = p1.getResources().getString(R.color.n35)
                    val linkCssColor = JsonMapParser.toCssColor(actionColor)
                    val videoCssColor = JsonMapParser.toCssColor(videoBackgroundColor)
                    val textCssColor = JsonMapParser.toCssColor(textColor)
                    webView.loadDataWithBaseURL(
                        baseUrl,
                        "<html>\n    <head>\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n        <link rel=\"stylesheet\" href=\"styles.css\">\n        <link rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Source+Sans+Pro\" type=\"text/css\">\n    </head>\n    <style>\n        :root { --link-color: " +
                            linkCssColor +
                            "; }\n a:visited { color: green !important; }        video { background-color: " +
                            videoCssColor +
                            "; }\n        body  { background-color: white; font-family: Source Sans Pro; font-size: 1em; color: " +
                            textCssColor +
                            "; }\n    </style>\n    <div class=\"fr-view\">" +
                            p2.text +
                            "</div>\n    </body>\n</html>",
                        "text/html",
                        "utf-8",
                        null
                    )
                }
                return Unit
            }
            15 -> {
                val p0 = first as TeaserWidgetSettings
                val p1 = second as TeaserWidgetViewHolder
                val p2 = value as Boolean
                // Auto-scroll is only started with more than one slide; the old job is cancelled
                // and replaced first so two scroll loops never run at once.
                if (p2 && p0.slides.size > 1) {
                    p1.job.cancel()
                    p1.job = SupervisorJob()
                    p1.launch {
                        p1.scrollSlides(p0)
                    }
                }
                // The flag is stored even when no scrolling was started, such as with one slide or
                // when disabling.
                p1.autoScrollEnabled = p2
                return Unit
            }
            17 -> {
                val p0 = first as MediatorLiveData<TransferStatus>
                val p1 = second as LiveData<TransferStatus>
                p0.setValue(value as TransferStatus)
                // Stops following the source after the first value, so this mediator forwards a
                // single status.
                p0.removeSource(p1)
                return Unit
            }
            23 -> {
                val p0 = first as ContactList
                val p1 = second as ScrollToFirstPositionObserver
                // Scrolls to position 0 only when the list has items and the observer is set to
                // scroll to the first position.
                if (p0.size > 0 && p1.scrollMode == ScrollMode.SCROLL_TO_FIRST_POSITION) {
                    p1.recyclerView.n0(0)
                }
                return Unit
            }
            25 -> {
                val p0 = first as Context
                val p1 = second as Function1<MenuItem, *>
                val p2 = value as MenuItem
                val imageView = LoadingIndicator(p0, null, 0)
                imageView.setVisibility(View.GONE)
                imageView.setImageResource(R.drawable.spinner)
                // The spinner is 18 dp square, converted to pixels for the current density.
                val dimen = JsonMapParser.dpToPx(18)
                // A newly built view usually has no layout params, so new ones are made in that
                // case; otherwise the existing ones are resized.
                var lp = imageView.layoutParams as ViewGroup.LayoutParams?
                if (lp != null) {
                    lp.width = dimen
                    lp.height = dimen
                } else {
                    lp = ViewGroup.LayoutParams(dimen, dimen)
                }
                imageView.layoutParams = lp
                // The spinner starts hidden; it becomes the item's action view before the callback
                // runs, so the callback can find it there.
                p2.setActionView(imageView)
                p1.invoke(p2)
                return Unit
            }
            else -> throw IllegalArgumentException()
        }
    }
}
