package app.channel.ui

import android.view.View
import com.quaranix.messenger.android.io.persistence.data.ButtonWidgetSettings
import actions.openDeepLink
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import contactdetails.ChoiceItemListener
import contactdetails.ContactDetailsFragment
import contactdetails.DetailsInfo
import app.content.Contact
import app.core.JsonMapParser
import app.databinding.SettingItemContentBinding
import app.widget.holder.ButtonWidgetViewHolder
import java.util.Locale
import com.quaranix.geiger.engage.android.R

/**
 * Another version's click actions (ClickActionListener's kinds 1 to 5, which no app file builds), moved
 * verbatim out of ClickActionListener.kt.
 */
class ClickActionListenerLibraryParts(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val owner: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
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
        }
    }
}
