/*
 * Binds a single-file widget row from the entry's payload and its SingleFileWidgetSettings. When
 * the payload is a SingleFileWidgetUiModel, it shows the file container and picks an icon and a
 * localized type name from the file name. It also builds a dot-separated attribute line with an
 * optional date, and an optional sender line. For any other payload it shows the translated
 * not-found text and hides the container. Taps on the row and on the sender line go to
 * SingleFileClickListener.
 */
package app.widget.holder

import feed.adapter.BindingViewHolder
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import app.api.TranslationsRepository
import app.attachment.AttachmentTypeResolver
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import app.databinding.WidgetSingleFileBinding
import app.icons.IconUtils
import app.intent.IntentHandler
import app.ui.model.SingleFileWidgetUiModel
import app.ui.model.WidgetEntry
import app.views.setTextOrHide
import app.views.setVisible
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.persistence.data.SingleFileWidgetSettings
import image.loader.ContactImageLoader
import java.text.SimpleDateFormat
import java.util.Locale

class SingleFileWidgetHolder(
    binding: WidgetSingleFileBinding,
    urlNavigator: DeepLinkRouter,
    val navigator: IntentNavigator,
    intentHandler: IntentHandler,
    imageLoader: ContactImageLoader,
    private val translationsRepository: TranslationsRepository,
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        with(binding as WidgetSingleFileBinding) {
            // This is a safe cast: a null payload or one of another type takes the not-found
            // branch below.
            val fileItem = widget.payload as? SingleFileWidgetUiModel
            if (fileItem != null) {
                noContactText.setVisible(false)
                contactContainer.setVisible(true)
                // The settings cast is reached only when a file is present; its hideDate and
                // hideSender flags control the optional parts below.
                val settings = widget.settings as SingleFileWidgetSettings
                root.setOnClickListener(SingleFileClickListener(this@SingleFileWidgetHolder, fileItem))
                // A null custom title falls back to the file's display name.
                subtitle.text = settings.title ?: fileItem.displayName
                val type = AttachmentTypeResolver.fromExtension(fileItem.displayName)
                // The same resolved type picks both the icon and the type label, so the two always
                // agree.
                icon.setImageResource(IconUtils.resourceFor(type, false))
                // attrs always starts with the type name, and the date is appended only when it is
                // not hidden.
                val attrs = ArrayList<String>()
                attrs.add(
                    root.resources.getString(
                        when (type) {
                            AttachmentType.WORD -> R.string.file_type_name_word
                            AttachmentType.POWERPOINT -> R.string.file_type_name_powerpoint
                            AttachmentType.EXCEL -> R.string.file_type_name_excel
                            AttachmentType.PDF -> R.string.file_type_name_pdf
                            AttachmentType.IMAGE -> R.string.file_type_name_image
                            AttachmentType.VIDEO -> R.string.file_type_name_video
                            AttachmentType.TEXT -> R.string.file_type_name_text
                            else -> R.string.file_type_name_unknown
                        }
                    )
                )
                if (!settings.hideDate) {
                    // A new formatter is built per bind in the device locale. It prints an
                    // abbreviated month, a two-digit day, the year, and a 12-hour time with an
                    // AM/PM marker.
                    attrs.add(SimpleDateFormat("MMM dd, yyyy, hh:mm a", Locale.getDefault()).format(fileItem.fileDate))
                }
                if (!settings.hideSender) {
                    fileOrigin.apply {
                        text = fileItem.authorName
                        // After the text is assigned, setTextOrHide decides the line's visibility
                        // from the author name.
                        setTextOrHide(fileItem.authorName)
                        setOnClickListener(SingleFileClickListener(fileItem, this@SingleFileWidgetHolder))
                    }
                } else {
                    // With hideSender set, the line is removed from layout, so a recycled row
                    // never shows a stale sender.
                    fileOrigin.visibility = View.GONE
                }
                // The entries are joined with the localized dot separator padded by spaces.
                // Entries A and B become "A <dot> B", and a lone type name appears with no
                // separator.
                val spannable = SpannableString(attrs.joinToString(" ${root.resources.getString(R.string.dot)} ") { it })
                title.apply {
                    text = spannable
                    // LinkMovementMethod lets clickable spans in the title text receive taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                // The translated message is assigned to the binding's fileNotFoundText variable
                // before the views are toggled.
                fileNotFoundText = translationsRepository.getString(R.string.widget_single_file_not_found)
                noContactText.setVisible(true)
                contactContainer.setVisible(false)
            }
        }
    }

}
