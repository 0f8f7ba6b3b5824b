/*
 * Rebuilds request URLs that are relative or on the stored domain, using the base_url string
 * resource, and switches their /api/ or /web/ segment to match the stored api context. URLs on
 * other hosts are returned as given.
 */
package app.core

import android.content.Context
import com.quaranix.geiger.engage.android.R
import app.db.migration.SharedPrefsStorage
import java.net.URL

class BaseUrlResolver(
    private val context: Context,
    private val sharedPrefsStorage: SharedPrefsStorage
) {
    fun resolveBaseUrl(url: String): String? {
        var baseUrl: String? = url
        // A URL that fails to parse, such as a bare path, counts as same-host and is rebuilt too.
        if (!isDifferentHost(url, sharedPrefsStorage.domain)) {
            baseUrl = context.getString(R.string.base_url, sharedPrefsStorage.domain, url.host())
            if (baseUrl != null) {
                // Switches the path segment to match the configured api context.
                val apiContext = sharedPrefsStorage.getApiContext()
                val endpoint = "/$apiContext/"
                // replace swaps every occurrence, so a path holding the segment twice changes in
                // both places.
                if (endpoint == "/web/") {
                    if (baseUrl.contains("/api/")) {
                        baseUrl = baseUrl.replace("/api/", "/web/")
                    }
                } else {
                    if (baseUrl.contains("/web/")) {
                        baseUrl = baseUrl.replace("/web/", "/api/")
                    }
                }
            }
        }
        return baseUrl
    }

    // Strips scheme and host, leaving the path with a leading slash.
    private fun String.host(): String {
        return if (startsWith("http")) {
            replaceFirst("https?://".toRegex(), "")
                .let { if (it.contains("/")) it.replaceRange(0, it.indexOf("/"), "") else "" }
                .ensurePrefixWith("/")
        } else {
            ensurePrefixWith("/")
        }
    }

    private fun String.ensurePrefixWith(prefix: String): String =
        if (startsWith(prefix)) this else prefix + this

    private fun isDifferentHost(url: String, host: String): Boolean {
        return try {
            URL(url).host != host
        } catch (ignored: Exception) {
            false
        }
    }
}
