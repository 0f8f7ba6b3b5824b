package app.onboard

import android.content.Context
import android.view.View
import com.quaranix.geiger.engage.android.R
import app.databinding.FragmentSearchBinding
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import com.quaranix.messenger.android.io.persistence.data.ImageWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.VideoWidgetSettings
import com.quaranix.messenger.android.views.AttachmentDocs
import com.quaranix.messenger.android.views.TimelineHeaderView
import com.google.android.material.button.MaterialButton
import app.search.SearchFragment
import app.settings.LanguageViewHolder
import app.notifications.DispatchLambda
import app.state.ObserverAdapter
import app.core.JsonMapParser
import app.attachments.LinkClickHandler
import app.widget.holder.ImageWidgetHolder
import app.widget.holder.MediaWidgetViewHolder
import app.widget.holder.VideoWidgetViewHolder
import app.timeline2.TimelineOptionsSheet
import teaser.TeaserSlideViewHolder
import app.util3.ContextActivities.Companion.requireHostActivity
import app.reports.ReportTarget
import createitem.LinkPreviewCallback
import app.clicks.ClickLoggerInfo
import app.mapping.Binder2
import app.files.FileDetailsFragment

/**
 * Another version's click actions (ActionClickListener's kinds that no app file builds), moved
 * verbatim out of ActionClickListener.kt.
 */
public class ActionClickListenerLibraryParts(val kind: Int, val data: Any?, val context: Any?) : View.OnClickListener {

    /**
     * Shortcut for kind 12, the media widget photo viewer, with the file list as data.
     */
    constructor(holder: MediaWidgetViewHolder, files: ArrayList<*>) : this(12, files, holder)

    public override fun onClick(view: View) {
        // Each kind fixes the types of data and context. A mismatch throws ClassCastException on
        // click, not at construction.
        when (kind) {
            5 -> {
                @[Suppress("checkcast")]
                data as FragmentSearchBinding
                @[Suppress("checkcast")]
                context as SearchFragment
                // The input is cleared and the view model query reset together, so the field and
                // the state stay in sync.
                data.queryInput.text?.clear()
                context.viewModel.queryText.value = ""
            }
            7 -> {
                @[Suppress("checkcast")]
                data as LanguageViewHolder
                @[Suppress("checkcast")]
                context as LanguagesResponse
                val item = data.clickListener as LanguageActivity
                // Re-picking the current content language does nothing: no update, no redraw, no
                // write.
                if (context.language != item.sharedPrefsStorage.contentLanguage) {
                    item.viewModel.value.updateLanguage(context.language)
                    val adapter = item.adapter.value
                    val language = context.language
                    val ass = adapter.languages
                    for (next in ass) {
                        // Exactly one row stays selected, the one matching the new language. If
                        // none match, none is selected.
                        next.selected = next.language == language
                    }
                    item.adapter.value.notifyDataSetChanged()
                    // The preference is written after the view model update. getContentLanguage
                    // later reads the new value.
                    item.sharedPrefsStorage.rxPreferences.getString("key_content_language", "")
                        .set(context.language)
                }
            }
            8 -> {
                @[Suppress("checkcast")]
                data as PasswordFragment
                @[Suppress("checkcast")]
                context as MaterialButton
                // Opens a confirmation dialog. The reset runs only through the observer, tied to
                // the view lifecycle so it stops when the view is destroyed.
                val onlyOf = data.viewModel.confirm(R.string.security_reset_app_confirmation_title, R.string.security_reset_app_confirmation_subtitle, R.string.shared_reset, R.string.shared_cancel)
                val viewLifecycleOwner = data.viewLifecycleOwner
                val resetAction = DispatchLambda(12, context, data)
                onlyOf.observe(viewLifecycleOwner, ObserverAdapter(16, resetAction))
            }
            9 -> {
                @[Suppress("checkcast")]
                data as FileDetailsFragment
                @[Suppress("checkcast")]
                context as FileDetails
                data.navigator.openFileDetails(Binder2.toParcel(context))
            }
            10 -> {
                @[Suppress("checkcast")]
                data as TeaserSlide
                @[Suppress("checkcast")]
                context as TeaserSlideViewHolder
                // A slide with no url ignores clicks. Otherwise the url is resolved against the
                // stored domain before opening.
                data.url?.let {
                    context.urlNavigator.openDeepLink(JsonMapParser.resolveUrl(it, context.sharedPrefsStorage.getDomain()))
                }
            }
            11 -> {
                @[Suppress("checkcast")]
                data as ImageWidgetHolder
                @[Suppress("checkcast")]
                context as ImageWidgetSettings
                data.urlNavigator.openDeepLink(context.url)
            }
            12 -> {
                @[Suppress("checkcast")]
                data as List<WidgetMediaFileResponse>
                @[Suppress("checkcast")]
                context as MediaWidgetViewHolder
                val values = context.navigator
                val arrayList = data.map { MediaWidgetViewHolder.toImageSource(it) }
                // The viewer always opens at the first file, index 0, whichever one was tapped.
                values.showPhotoDetail(0, arrayList)
            }
            13 -> {
                @[Suppress("checkcast")]
                data as VideoWidgetSettings
                @[Suppress("checkcast")]
                context as VideoWidgetViewHolder
                // A relative video url is made absolute before opening. A null url ignores the
                // click.
                data.url?.let { url ->
                    context.navigator.openUrl(JsonMapParser.toAbsoluteUrl(url))
                }
            }
            15 -> {
                @[Suppress("checkcast")]
                data as AttachmentDocs
                @[Suppress("checkcast")]
                context as Attachment
                AttachmentDocs.handleAttachmentStatus(data, context)
            }
            17 -> {
                @[Suppress("checkcast")]
                data as LinkClickHandler
                @[Suppress("checkcast")]
                context as LinkPreviewResponse
                data.onUrlClicked(context.url)
            }
            18 -> {
                @[Suppress("checkcast")]
                data as LinkPreviewCallback
                @[Suppress("checkcast")]
                context as LinkPreviewResponse
                data.onLinkPreview(context)
            }
            19 -> {
                @[Suppress("checkcast")]
                data as LinkClickHandler
                @[Suppress("checkcast")]
                context as VideoPreviewResponse
                data.onUrlClicked(context.url)
            }
            else -> {
                // The fallback for every other kind: the wrapped listener runs first, then the
                // click is logged with code 1.
                @[Suppress("checkcast")]
                data as ClickLoggerInfo
                @[Suppress("checkcast")]
                val item8 = context as View.OnClickListener
                item8.onClick(view)
                data.logClick(1)
            }
        }
    }
}
