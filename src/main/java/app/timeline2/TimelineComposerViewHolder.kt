/*
 * Binds the timeline's create-item row. Each bind re-registers one user observer against a
 * lifecycle owner taken from the view's context. It sets the button titles from translations and
 * shows the polls and kudos buttons according to a feature flag and a preference. It then gives
 * each button a ComposerClickListener with its own kind number. The view's context, or its base
 * context inside a Hilt fragment wrapper, must be a LifecycleOwner, or the cast in
 * configureOptions fails.
 */
package app.timeline2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.api.TranslationsRepository
import app.content.actions.FeatureManager
import app.databinding.TimelineCreateItemBinding
import app.db.migration.TimelineListItem
import app.globalsearch.FunctionObserver
import app.home.ActionLambda
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import com.quaranix.geiger.engage.android.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import image.loader.ContactImageLoader
import androidx.lifecycle.LifecycleOwner
import app.content.Contact

class TimelineComposerViewHolder(
    val binding: TimelineCreateItemBinding,
    val imageLoader: ContactImageLoader,
    val user: LiveData<Contact?>,
    val onClickFilePicker: GlobalSearchQueryCoroutine,
    val onClickCreateTimelineItem: ContactListAdapter,
    onClickImagePicker: AttachmentDao,
    val translationsRepository: TranslationsRepository,
    val featureManager: FeatureManager
) : ContactViewHolder(binding.root) {
    /**
     * Built once per holder, so the removeObserver call on each bind can find and drop the
     * previous registration of this same instance.
     */
    private val userObserver: Observer<in Contact?> = FunctionObserver(21, ActionLambda(this, 12))
    override fun bind(item: ListItem?) {
        // The cast throws a ClassCastException if the adapter passes null or any ListItem that is
        // not a TimelineListItem.
        with(item as TimelineListItem) { configureOptions() }
    }
    fun configureOptions() {
        // Inside Hilt fragments the view context is a wrapper; the lifecycle owner is its base context
        val context = if (binding.root.context is FragmentContextWrapper) {
            (binding.root.context as FragmentContextWrapper).baseContext
        } else {
            binding.root.context
        }
        // Each bind registers this holder's single observer against the lifecycle owner. Binding the
        // same holder again removes the earlier registration first.
        user.removeObserver(userObserver)
        user.observe(context as LifecycleOwner, userObserver)
        // Titles are reassigned from the translations repository on every bind, so a recycled
        // holder never keeps stale text.
        binding.shareSomethingTitle = translationsRepository.observeTranslation(R.string.timeline_share_something)
        binding.sharedKudosTitle = translationsRepository.observeTranslation(R.string.shared_kudos)
        binding.postPollTitle = translationsRepository.observeTranslation(R.string.timeline_poll)
        binding.sharedMediaTitle = translationsRepository.observeTranslation(R.string.shared_media)
        binding.timelinePollsButton.visibility = if (!featureManager.isPollsEnabled()) View.GONE else View.VISIBLE
        // Kudos shows only when the key_kudos preference is true, and an unset preference counts
        // as false.
        binding.kudosButton.visibility =
            if (featureManager.sharedPrefsStorage.rxPreferences.booleanPref("key_kudos", false).get()) View.VISIBLE else View.GONE
        // Hidden only when both the kudos and the polls buttons are shown
        binding.iconLayout.visibility =
            if (binding.kudosButton.visibility == View.VISIBLE && binding.timelinePollsButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // One listener class serves all three buttons, told apart by kind: 0 for polls, 1 for
        // kudos, 2 for the icon layout.
        binding.timelinePollsButton.setOnClickListener(ComposerClickListener(this, 0))
        val listener = ComposerClickListener(this, 1)
        binding.kudosButton.setOnClickListener(listener)
        binding.iconLayout.setOnClickListener(ComposerClickListener(this, 2))
    }
}
