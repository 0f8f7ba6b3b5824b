/*
 * Wraps CoyoApiInterface calls for languages and translation, making one request per method.
 * Instead of throwing, an unsuccessful response becomes null or an empty map, so callers must read
 * null or empty as failure. Both translate methods read the source language from
 * sharedPrefsStorage.contentLanguage at call time, so a later change there affects the next
 * request.
 */
package app.widget

import app.api.JitTranslationRepository
import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ActiveLanguages
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import com.quaranix.messenger.android.io.model.send.TranslateRequest

class TranslationRepositoryImpl(
    private val coyoApiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: app.db.migration.SharedPrefsStorage
) : JitTranslationRepository {

    override suspend fun getActiveLanguages(): ActiveLanguages? {
        val apiResponse = coyoApiInterface.getActiveLanguages()
        return if (apiResponse.isSuccessful) apiResponse.body() else null
    }

    /**
     * An empty map comes back both when the request fails and when a successful response has no
     * body.
     */
    override suspend fun getLanguagesMapping(domain: String, languages: List<String>): Map<String, LanguageMapping> {
        val apiResponse = coyoApiInterface.getLanguagesMapping(domain, languages)
        if (apiResponse.isSuccessful) {
            apiResponse.body()?.let {
                return it
            }
        }
        return mapOf()
    }

    override suspend fun getStoryLanguagesMapping(languages: List<String>): Map<String, String> {
        val apiResponse = coyoApiInterface.getStoryLanguagesMapping(languages)
        if (apiResponse.isSuccessful) {
            apiResponse.body()?.let {
                return it
            }
        }
        return mapOf()
    }

    /**
     * The request body pairs the stored content language with the title, while domain and
     * targetLanguage are passed to the API call separately.
     */
    override suspend fun translate(domain: String, targetLanguage: String, title: String): TranslationResponse? {



        val sourceLanguage = sharedPrefsStorage.contentLanguage
        val translateRequest = TranslateRequest(sourceLanguage, title)
        val apiResponse = coyoApiInterface.translate(domain, targetLanguage, translateRequest)

        return if (apiResponse.isSuccessful) apiResponse.body() else null
    }


    /**
     * Uses the three-argument TranslateRequest with the target language inside the request and the
     * one-argument translate overload, so no domain is sent.
     */
    override suspend fun translateMessage(text: String, language: String): TranslationResponse? {
        val sourceLanguage = sharedPrefsStorage.contentLanguage
        val translateRequest = TranslateRequest(sourceLanguage, language, text)

        val apiResponse = coyoApiInterface.translate( translateRequest)

        // A failed request and a successful one with a null body both give null.
        return if (apiResponse.isSuccessful) {
            apiResponse.body()
        } else null
    }
}
