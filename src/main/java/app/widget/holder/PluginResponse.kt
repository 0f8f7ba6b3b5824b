package app.widget.holder

import app.databinding.WidgetPluginItemBinding
import com.quaranix.messenger.android.io.model.receive.InitPluginResponse
import org.json.JSONObject
import retrofit2.Response

/**
 * Hands the plugin's init token to the page: the page's message handler parses the posted text and passes
 * the token on to the plugin frame for [origin].
 */
fun applyPluginResponse(owner: PluginWidgetViewHolder, result: Response<InitPluginResponse>, origin: String) {
    val token = result.body()?.token ?: return
    val message = JSONObject().put("token", token).put("origin", origin).toString()
    (owner.binding as WidgetPluginItemBinding).webView
        .evaluateJavascript("window.postMessage(${JSONObject.quote(message)}, '*');", null)
}
