/*
 * Receives messages from a plugin page, given as JSON text plus the origin they came from, and
 * acts on them for its PluginWidgetViewHolder. Each message is parsed with the owner's Moshi and
 * handled only when its issuer equals the widget's srcId and its origin is in the allowed set. An
 * "init" message sends the plugin settings to the backend on the IO dispatcher, then applies a
 * successful reply on the main thread. A "setHeight" message resizes the owner's WebView on the
 * main thread. The owner supplies the parser, the API client and the view binding, so it must be
 * fully built before any message arrives.
 */
package app.widget.holder

import com.quaranix.messenger.android.io.persistence.data.PluginWidgetSettings
import android.view.ViewGroup
import app.util.dp
import app.databinding.WidgetPluginItemBinding
import app.logging.Logger
import app.ui.model.PluginWidgetUiModel
import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PluginMessageListener(
    private val owner: PluginWidgetViewHolder,
    private val settings: PluginWidgetSettings,
    private val uiModel: PluginWidgetUiModel,
    private val allowedOrigins: Set<*>,
) : (String, String) -> Unit {

    /**
     * Parse failures and errors thrown while dispatching are caught below and logged. A null parse
     * result does nothing.
     */
    override fun invoke(data: String, origin: String) {
        try {
            owner.moshi.adapter(PostMessageResponse::class.java)
                .fromJson(data)?.also { response ->
                    if (response.iss == settings.srcId && origin in allowedOrigins) {
                        // A null or unrecognised subject falls through to the logging branch.
                        when (response.sub) {
                            "init" -> {
                                // The widget id is read before launching, so the request uses the
                                // id the listener was created with.
                                val id = uiModel.id
                                //TODO should be the job scope of the viewHolder? Can this stay active forever?
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                    // The request body is settings.data serialised as a JSON map.
                                    // A missing iss or jti is sent as an empty string.
                                    val result = owner.coyoApiInterface.initPlugin(
                                        pluginId = id,
                                        srcId = response.iss.orEmpty(),
                                        jti = response.jti.orEmpty(),
                                        settings = owner.moshi.adapter(Map::class.java)
                                            .toJson(settings.data).toRequestBody("application/json; charset=utf-8".toMediaType())
                                    )
                                    // Only a successful HTTP status is applied; other replies are
                                    // dropped without logging, while thrown exceptions are logged
                                    // just below.
                                    if (result.raw().isSuccessful) {
                                        //Perform on UI thread
                                        withContext(Dispatchers.Main) { applyPluginResponse(owner, result, origin = origin) }
                                    }
                                    } catch (e: Exception) {
                                        Logger.e(e)
                                    }
                                }
                            }
                            "setHeight" -> {
                                //TODO should be the job scope of the viewHolder? Can this stay active forever?
                                CoroutineScope(Dispatchers.Main).launch {
                                    // The owner's binding is read when the coroutine runs on the
                                    // main thread, not when the message arrived.
                                    val viewBinding =
                                        (owner.binding as WidgetPluginItemBinding)
                                    viewBinding.webView.apply {
                                        layoutParams =
                                            (layoutParams as ViewGroup.LayoutParams).apply {
                                                // If the message has no height, the existing params
                                                // are assigned back unchanged, so only a valid value
                                                // changes the size.
                                                response.height?.also {
                                                    // Any fraction is cut off before the dp conversion,
                                                    // so 250.7 becomes 250 and then goes through dp.
                                                    height = it.toDouble().toInt().dp
                                                }
                                            }
                                    }
                                }
                            }
                            else -> {
                                // Unknown subjects are only logged; the page gets no reply.
                                Logger.d("Unknown iFrame event ${response.sub}")
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
