/*
 * Supplies the content of a navigation destination for the poll-or-kudos screen. Each time it
 * composes, it collects the activity's view model and services, reads the current submit result,
 * and hands them to CreatePollOrKudosScreen together with three callbacks. Each callback sits in
 * its own replace group and is remembered in the composition. It is rebuilt only on first
 * composition, or when the activity instance changes (for the action callback, also when the nav
 * controller changes).
 */
package app.ui.bindings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import model2.Result
import app.wiki.ActionDispatcher
import app.ui.kudos.CreatePollOrKudosScreen

class CreatePollNavHost(
    private val activity: CreatePollOrKudosActivity,
    private val navController: NavHostController,
    private val submitState: State<Result>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, internalId: Int) {
        // These are read from the activity on every composition rather than remembered, so the
        // screen always receives the activity's current instances.
        val viewModel = activity.viewModel
        val imageLoader = activity.coilImageLoader
        val urlFormatter = activity.imageUrlFormatter
        val markwon = activity.markwon
        val translationsRepository = activity.translationsRepository
        val contentState = activity.contentState
        val enabled = activity.settings.isEnabled()
        // Reading State.value during composition subscribes this content to submitState, so a new
        // submit result recomposes it and reaches the screen.
        val currentSubmitState = submitState.value

        composer.startReplaceGroup(325857823)
        val kudosChanged = composer.changedInstance(activity)
        // The slot read must follow changedInstance inside the same group. On first composition it
        // returns Composer.Empty, which forces a KudosSubmitter to be created.
        var onSubmitKudos = composer.rememberedValue()
        val empty = Composer.Empty
        if (kudosChanged || onSubmitKudos == empty) {
            onSubmitKudos = KudosSubmitter(activity)
            composer.updateRememberedValue(onSubmitKudos)
        }
        // The cast is unchecked: KudosSubmitter declares List<String> parameters, and here it is
        // viewed as a four-argument function over lists of any type.
        val submitKudos = onSubmitKudos as (String, String, List<*>, List<*>) -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(325870181)
        val pollChanged = composer.changedInstance(activity)
        var onSubmitPoll = composer.rememberedValue()
        if (pollChanged || onSubmitPoll == empty) {
            onSubmitPoll = PollSubmitter(activity)
            composer.updateRememberedValue(onSubmitPoll)
        }
        val submitPoll = onSubmitPoll as (String, List<*>, List<*>) -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(325881596)
        // Uses the non-short-circuit or so both changedInstance calls always run. Each one reads
        // its own slot, so skipping the second would shift every slot read after it.
        val actionChanged = composer.changedInstance(activity) or composer.changedInstance(navController)
        var onAction = composer.rememberedValue()
        if (actionChanged || onAction == empty) {
            onAction = ActionDispatcher(9, activity, navController)
            composer.updateRememberedValue(onAction)
        }
        val action = onAction as () -> Unit
        composer.endReplaceGroup()

        // The trailing zeros pass no changed-state flags, so the screen compares its arguments
        // itself.
        CreatePollOrKudosScreen(
            viewModel,
            imageLoader,
            urlFormatter,
            activity,
            activity,
            markwon,
            translationsRepository,
            contentState,
            enabled,
            currentSubmitState,
            submitKudos,
            submitPoll,
            action,
            composer,
            0,
            0
        )
    }
}
