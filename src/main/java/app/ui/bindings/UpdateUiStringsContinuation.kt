/*
 * Replaces the create-poll-or-kudos UI state with a model built from string resources. The
 * previous state passed to update is never read, so the result depends only on the resources and
 * on feedType.
 */
package app.ui.bindings

import app.news.FeedType
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import kotlinx.coroutines.flow.update

fun updateUiStrings(
    viewModel: CreatePollOrKudosViewModel
) {
    // MutableStateFlow.update retries its lambda until compareAndSet succeeds, so the lambda may
    // run more than once and should stay free of side effects.
    viewModel.uiStateFlow.let { mutableState ->
        mutableState.update { createPollOrKudosUiModel ->

            val newState = CreatePollOrKudosUiModel(
                titlePoll = viewModel.getString(R.string.timeline_poll_creation_title),
                pollTextHint = viewModel.getString(R.string.timeline_poll_creation_message_placeholder),
                titleKudos = viewModel.getString(R.string.kudos_title),
                post = viewModel.getString(R.string.timeline_post_button),

                messageOnlyMemberCanSeeKudos = viewModel.getString(
                    R.string.kudos_message_only_member_can_see_kudos,
                    if (viewModel.feedType == FeedType.PAGE_TIMELINE) viewModel.getString(R.string.shared_page)
                        .lowercase() else viewModel.getString(R.string.shared_community).lowercase(),
                ),
                messageAllUserCanSeeKudos = viewModel.getString(R.string.kudos_message_all_user_can_see_kudos),

                titleSendKudosTo = viewModel.getString(R.string.kudos_title_send_kudos_to),
                kudosMessageHint = viewModel.getString(R.string.kudos_kudos_message_hint),
                titleWriteMessage = viewModel.getString(R.string.kudos_title_write_message),
                titleSelectKudosType = viewModel.getString(R.string.kudos_title_select_kudos_type),

                textAddColleagues = viewModel.getString(R.string.kudos_text_add_colleagues),
                kudosTypeCelebrate = viewModel.getString(R.string.kudos_type_celebrate),
                kudosTypeAppreciate = viewModel.getString(R.string.kudos_type_appreciate),
                kudosTypeRecognize = viewModel.getString(R.string.kudos_type_recognize),
            )

            // Returned as the new flow value, replacing the old state whole rather than merging
            // fields into it.
            newState
        }
    }
}
