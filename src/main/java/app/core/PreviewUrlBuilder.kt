/*
 * Turns a preview path or URL into a full https URL on the domain held in SharedPrefsStorage,
 * adding a type query parameter for quality and, when the CapabilityCache lists a supported format
 * for the content type, a format parameter.
 */
package app.core

import android.net.Uri
import app.db.migration.SharedPrefsStorage
import app.sync.CapabilityCache
import app.views.isSupportedFormat

class PreviewUrlBuilder(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val previewManager: CapabilityCache
) {
    /**
     * quality defaults to "L"; passing null omits the type parameter entirely.
     */
    fun buildUrl(baseUrl: String?, content: String? = null, quality: String? = "L"): String {
        // First supported preview format for the given content type, or empty
        val format = content?.let {
            // The format stays empty when content is null or none of its listed formats passes
            // isSupportedFormat.
            previewManager.getFormats(it).firstOrNull { candidate -> candidate.isSupportedFormat() } ?: ""
        } ?: ""

        val url = when {
            baseUrl != null && baseUrl.startsWith("/") -> "https://${sharedPrefsStorage.domain}$baseUrl"

            // URLs already on the stored https domain are kept; any other non-blank value falls
            // through to else unchanged.
            baseUrl != null && baseUrl.startsWith("https://${sharedPrefsStorage.domain}") -> baseUrl

            // A null or blank base resolves to the domain root.
            baseUrl == null || baseUrl.isBlank() -> "https://${sharedPrefsStorage.domain}"

            else -> baseUrl
        }

        return Uri.parse(url)
            .buildUpon().apply {
                quality?.let {
                    appendQueryParameter("type", it)
                }
                // A blank format adds no format parameter, so the result then carries at most the
                // type parameter.
                if (format.isNotBlank()) {
                    appendQueryParameter("format",format)
                }
            }.build().toString()
    }
}
