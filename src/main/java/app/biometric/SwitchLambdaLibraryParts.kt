package app.biometric

import android.content.Intent
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.channels.AttachmentItem
import app.sync.ChannelApiHolder
import app.channels.FileUploader
import app.contacts.SelectedContactItem
import app.feed.ContactSyncRepository
import app.views.BaseLinearLayout
import app.memory.AppMemory
import app.content.Contact
import app.content.FileUpload
import app.ui.state.ListItem
import retrofit2.Response as ApiResponse
import app.notifications.DispatchLambda
import app.observers.ObserverLambda
import app.prefs.PreferenceFactory
import app.prefs.StringAdapter
import app.session.SessionManagerHolder
import app.storage.StringPreference
import app.terms.TermsAction
import app.translations.TranslationLoader
import app.views.SpanConfig
import app.views.ViewUtils
import poll.PollWidgetViewHolder
import app.widget.holder.WikiArticlesWidgetHolder
import com.quaranix.geiger.engage.android.R
import app.databinding.FragmentPasswordBinding
import app.databinding.PinLoginBinding as FragmentPasswordBindingImpl
import app.databinding.WidgetPollItemBinding
import com.quaranix.messenger.android.databinding.WidgetWikiArticlesBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import com.quaranix.messenger.android.io.network.exceptions.UserDeletedException
import com.quaranix.messenger.android.views.AttachmentDocs

/**
 * Another version's callbacks (SwitchLambda's kinds that no app file builds), moved verbatim out of
 * SwitchLambda.kt.
 */
class SwitchLambdaLibraryParts(@JvmField val target: Any?, @JvmField val _dispatchId: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts target and the argument to the types that branch expects, so a mismatched
     * pair throws ClassCastException rather than being ignored.
     */
    override fun invoke(O: Any?): Any? {
        when (_dispatchId) {
            0 -> {
                val binding = (target as FragmentPasswordBinding)
                val model = (O as PasswordFragmentUIModel)
                val bindingImpl = (binding as FragmentPasswordBindingImpl)
                bindingImpl.viewModel = model
                // The dirty bit is set under the binding's own lock, so a concurrent rebind cannot
                // lose it before the pending bindings run.
                synchronized(bindingImpl) { bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x1L }
                bindingImpl.n0(41)
                bindingImpl.S0()
                return Unit
            }
            1 -> {
                val vm = (target as SecurityViewModel)
                val code = (O as String)
                vm.liveData.addSource(
                    vm.confirmation(R.string.security_reset_app_button),
                    ObserverLambda(17, DispatchLambda(13, vm, code)),
                )
                return Unit
            }
            3 -> {
                val activity = (target as AcceptTermsActivity)
                when (O as TermsAction?) {
                    TermsAction.NAVIGATE_HOME -> {
                        val nav = activity.navigator
                        val intent = Intent(nav.activity, HomeActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back
                        // cannot return to the terms screen.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        nav.startActivity(intent)
                    }
                    TermsAction.NAVIGATE_ONBOARDING -> {
                        val nav = activity.navigator
                        val intent = Intent(nav.activity, OnBoardingActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        nav.startActivity(intent)
                        // The URL is read after the onboarding activity has been started, so the
                        // page opens over it; a null or blank URL opens nothing.
                        val onboardingUrl = activity.viewModel.terms.value?.url
                        if (onboardingUrl != null && !onboardingUrl.isBlank()) {
                            activity.navigator.openUrl(onboardingUrl)
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            4 -> {
                val holder = (target as PollWidgetViewHolder)
                val visible = (O as Boolean?)
                val binding = (holder.binding as WidgetPollItemBinding)
                binding.pollImageView.setVisibility(ViewUtils.toVisibility(visible))
                return Unit
            }
            5 -> {
                val ext = (target as WikiArticlesWidgetHolder)
                val sc = (O as SpanConfig)
                val ctx = (ext.binding as WidgetWikiArticlesBinding).contentView.context
                val color = ContextCompat.getColor(ctx, R.color.action_color)
                sc.span = ForegroundColorSpan(color)
                // 33 equals SPAN_EXCLUSIVE_EXCLUSIVE (0x21) combined with SPAN_PRIORITY, so the
                // color does not spread onto text typed at either edge.
                sc.flags = 33
                return Unit
            }
            6 -> {
                val vh = (target as ChannelApiHolder)
                val channel = (O as ChannelResponse)
                var found = false
                val members = channel.members
                // A channel with null or empty members returns false, the same result as finding
                // no match.
                if (members != null && !members.isEmpty()) {
                    for (member in members) {
                        // A member counts only if it is the stored user, active and not deleted;
                        // an inactive or deleted membership still yields false.
                        if (member.contactResponse.id == vh.sharedPrefsStorage.userId && member.active && !member.deleted) {
                            found = true
                            break
                        }
                    }
                }
                return found
            }
            7 -> {
                val excludedIds = (target as List<*>)
                val wrapped = (O as ListItem)
                // Returns true when the item's id is in the list in target.
                return excludedIds.contains(wrapped.id)
            }
            8 -> {
                val repo = (target as FileUploader)
                // A null list throws NullPointerException here; when uploadChannel is null every
                // send is skipped.
                val files = (O as List<FileUpload>?)!!
                // trySend never suspends, so a file the channel cannot take right away is dropped
                // and its result discarded.
                files.map { file -> repo.uploadChannel?.trySend(file) }
                return Unit
            }
            9 -> {
                val boot = (target as ContactSyncRepository)
                val response = (O as ContactResponse)
                val previousDomain: String
                val isPrimaryContact = (boot.sharedPrefsStorage.userId == response.id)
                val messageCleaner = boot.contactRepository
                val sharedPrefsStorage = boot.sharedPrefsStorage
                // A response for a different user wipes the local contacts, user, settings, data
                // and channels before the new id is stored, so no earlier account's data survives.
                if (!isPrimaryContact) {
                    messageCleaner.database.clear()
                    sharedPrefsStorage.clearUser()
                    sharedPrefsStorage.clearSettings()
                    boot.databaseRepository.clearData()
                    boot.channelRepository.channelDao.deleteAll()
                }
                // The current domain is copied to "previous_domain" before anything else changes,
                // so the last value is kept.
                previousDomain = sharedPrefsStorage.domain
                val domainPrefs = sharedPrefsStorage.preferences
                StringPreference(
                    domainPrefs.sharedPreferences,
                    "previous_domain",
                    "",
                    StringAdapter,
                    domainPrefs.scope,
                )
                    .set(previousDomain)
                sharedPrefsStorage.userId = response.id
                val slug = response.slug
                val prefs = sharedPrefsStorage.preferences
                // A null slug removes the stored key instead of writing an empty string.
                if (slug == null) prefs.stringPref("slug", "").remove() else prefs.stringPref("slug", "").set(slug)
                val permissions = response.globalPermissions.toSet()
                sharedPrefsStorage.preferences.stringSetPref("global_permissions").set(permissions)
                sharedPrefsStorage.preferences.booleanPref(
                    "enforce_password_change", PreferenceFactory.DEFAULT_BOOLEAN,
                )
                    .set(response.temporaryPassword == true)
                // Preferences are already updated when this throws, so a deleted or inactive user
                // still has their id and flags saved, but no contact row is inserted.
                if (response.status == "DELETED" || response.status == "INACTIVE") {
                    throw UserDeletedException()
                }
                val contact = listOf(
                    response.toContact(),
                )
                messageCleaner.contactDao.insertAll(contact)
                // Any status other than "ACCEPTED", null included, marks the terms as still to be
                // accepted.
                sharedPrefsStorage.termsAcceptanceRequired = response.termsAcceptance != "ACCEPTED"
                return Unit
            }
            10 -> {
                val carrier = (target as AppMemory)
                carrier.update(O as SessionManagerHolder)
                return Unit
            }
            11 -> {
                val existing = (target as Map<String, Any?>?)
                val incoming = (O as Map<String, String>?)
                // A null existing map returns null; a non-null one with a null incoming map
                // throws. Keys missing from incoming stay as they are, and two keys mapped to one
                // name keep only the later entry.
                return existing?.mapKeys { entry ->
                    val replacementKey = incoming!![entry.key]
                    replacementKey ?: entry.key
                }
            }
            12 -> {
                val loader = (target as TranslationLoader)
                val response = (O as ApiResponse<*>)
                val current: Map<String, String?>
                val incoming = (response.body() as List<TranslationResponse>?)
                if (incoming != null) {
                    // The loaded entries are copied first and the response entries written over
                    // them, so the server value wins on equal keys and entries with a null key are
                    // skipped.
                    val merged = LinkedHashMap<String, String?>()
                    merged.putAll(loader.translations)
                    for (entry in incoming) {
                        val entryKey = entry.key
                        if (entryKey != null) merged[entryKey] = entry.translation
                    }
                    current = merged
                } else {
                    // A null body keeps the current translations unchanged.
                    current = loader.translations
                }
                return io.reactivex.Observable.just(current)
            }
            13 -> {
                target as BaseLinearLayout
                val contacts = (O as List<Contact>)
                return contacts.map { item -> SelectedContactItem(item) }
            }
            15 -> {
                val docs = (target as AttachmentDocs)
                val value = (O as AttachmentItem)
                docs.attachmentEvents.m(value)
                return Unit
            }
            16 -> {
                val onDismiss = (target as () -> Unit)
                // The Boolean is only cast and not used; the callback runs for either value.
                O as Boolean
                onDismiss.invoke()
                return Unit
            }
            17 -> {
                val holder = (target as c2.m1_2)
                val snapshot = (O as k3.w_2)
                holder.setValue(i4.j_2(snapshot.p()))
                return Unit
            }
            else -> throw IllegalArgumentException()
        }
    }
}
