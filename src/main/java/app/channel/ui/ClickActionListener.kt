package app.channel.ui

import app.util.dp
import com.quaranix.messenger.android.io.persistence.data.ButtonWidgetSettings
import actions.openDeepLink
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.RequestOptions
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.views.AttachmentWithPreview
import com.quaranix.messenger.android.views.ChatBoxView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import contactdetails.ChoiceItemListener
import contactdetails.ContactDetailsFragment
import contactdetails.DetailsInfo
import app.content.Contact
import app.core.BindableViewHolderAdapter
import app.core.ClickLockReleaser
import app.core.JsonMapParser
import app.databinding.ChatBoxViewBinding
import app.databinding.SettingItemContentBinding
import image.loader.ContactImageLoader
import app.sync.CommunityMapper
import views.OutgoingMessage
import app.widget.holder.ButtonWidgetViewHolder
import java.util.Locale

// The click action is chosen by [kind]; [target], [payload] and [owner] are that action's arguments.
class ClickActionListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val owner: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            7 -> {
                val poster = target as AttachmentWithPreview
                val contactImage = payload as String
                val contactPuzzleCache = owner as ContactImageLoader
                val previewImage = poster.binding.previewImage
                // The image is requested at size "L" with a 14 dp transform converted to pixels.
                contactPuzzleCache.loadWithSize(contactImage, "L").request()
                    .apply(RequestOptions().transform(CommunityMapper.createTransform(14.dp)))
                    .listener(GlideRequestListener(poster, 1))
                    .into(previewImage)
                // Value 8 is View.GONE, so the caption stops taking layout space once the preview
                // is loaded.
                poster.binding.captionText.visibility = 8
            }
            6 -> {
                val adapter = target as BindableViewHolderAdapter<*, *>
                val provider = payload as () -> LifecycleOwner?
                val actors = owner as List<*>?
                if (adapter.clickLock.active.getAndSet(false)) {
                    val lifecycleOwner = provider()
                    if (lifecycleOwner != null) {
                        // With a lifecycle owner present, releasing the lock is handed to
                        // ClickLockReleaser.
                        ClickLockReleaser(adapter.clickLock, lifecycleOwner, actors)
                    } else {
                        // With no lifecycle owner, clicks are locked again right away.
                        adapter.lockClicks()
                    }
                }
            }
            5 -> {
                val config = target as ButtonWidgetSettings
                val triggerView = payload as TextView
                val widget = owner as ButtonWidgetViewHolder
                // A button with no url does nothing.
                val url = config.url ?: return
                // The lowercased url is used only for the mailto check and the SENDTO intent; deep
                // links use the url as written.
                val target = url.lowercase()
                // Any url that contains "mailto" anywhere, not only as a prefix, goes to the email
                // branch.
                if (target.contains("mailto")) {
                    try {
                        val parsed = Intent("android.intent.action.SENDTO")
                        parsed.data = Uri.parse(target)
                        triggerView.context.startActivity(parsed)
                    } catch (e: ActivityNotFoundException) {
                        // Without an app that handles SENDTO, a short toast is shown instead of
                        // crashing.
                        Toast.makeText(triggerView.context, "There is no email client installed.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    widget.urlNavigator.openDeepLink(JsonMapParser.buildDeepLink(url, widget.domain))
                }
            }
            4 -> {
                val activity = target as SettingsActivity
                val dialogItems = payload as Array<String>
                val binding = owner as SettingItemContentBinding
                // The dialog is themed with the app's light alert dialog style.
                val builder = MaterialAlertDialogBuilder(activity, R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert)
                builder.prepare()
                // Choosing an item is handled by DialogClickListener with mode 1 and the setting
                // binding.
                builder.setItems(dialogItems, DialogClickListener(activity, binding, 1))
                builder.show()
            }
            3 -> {
                val onReaction = target as (SocialReaction) -> Unit
                val reaction = payload as SocialReaction
                val dialog = owner as PopupWindow
                // The haptic tap fires before the reaction callback, and the popup is dismissed
                // only after the callback returns.
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onReaction(reaction)
                dialog.dismiss()
            }
            2 -> {
                val viewProvider = target as ContactDetailsFragment
                val detailsInfo = payload as DetailsInfo
                val callback = owner as (String) -> Unit
                // A null contact or a missing field means the callback is never called.
                val contact = viewProvider.viewModel.contactData.value as Contact?
                contact?.getField(detailsInfo.key)?.let(callback)
            }
            1 -> {
                val listView = target as DetailsInfo
                val fragment = payload as ContactDetailsFragment
                val contactField = owner as TextInputLayout
                val key = listView.key
                // Without options the dialog shows no entries.
                val options = listView.options?.values?.toList() as List<String>?
                val entries = if (options != null) {
                    Array(options.size) { i ->
                        fragment.translations.translate("USER.VALUES.$key.${options[i]}".uppercase(Locale.US))
                    }
                } else {
                    emptyArray<String>()
                }
                // A fragment that is no longer attached has no context, and then no dialog is
                // shown.
                val context = fragment.getContext()
                context?.let {
                    val title = fragment.resources.getString(
                        R.string.contact_choose_option,
                        fragment.translations.translate("USER.$key".uppercase(Locale.US))
                    )
                    val builder = MaterialAlertDialogBuilder(it, R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert)
                    builder.setTitle(title)
                    // The listener gets both the translated entries and the raw options, so a
                    // choice can map back to its untranslated value.
                    builder.setItems(entries, ChoiceItemListener(contactField, entries, options))
                    builder.show()
                }
            }
            0 -> {
                val holder = target as ViewGroup
                val option = payload as ItemOption
                val dialog = owner as OptionsBottomSheet
                // The option's callback runs before the sheet is dismissed, using the holder's
                // context.
                option.clickCallback.invoke(holder.getContext())
                dialog.dismiss()
            }
            else -> {
                val view = target as ChatBoxViewBinding
                val chatBoxView = payload as ChatBoxView
                val onSend = owner as () -> Unit
                val text = view.messageInput.text.toString()
                // The input is cleared right after its text is read, before sending, so the text
                // cannot be sent twice.
                view.messageInput.setText("")
                // The message is sent with the chat box's current reply target and thread id.
                chatBoxView.sendMessage(OutgoingMessage(text), chatBoxView.replyTo, chatBoxView.threadId)
                onSend()
            }
        }
    }
}
