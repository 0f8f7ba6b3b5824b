package app.api

import com.quaranix.messenger.android.io.model.receive.ActiveLanguages
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.TranslationResponse

/** Just-in-time translation of content through the server (app.widget.TranslationRepositoryImpl). */
interface JitTranslationRepository {
    suspend fun getActiveLanguages(): ActiveLanguages?

    suspend fun getLanguagesMapping(domain: String, languages: List<String>): Map<String, LanguageMapping>

    suspend fun getStoryLanguagesMapping(languages: List<String>): Map<String, String>

    suspend fun translate(entityId: String, entityType: String, content: String): TranslationResponse?

    suspend fun translateMessage(text: String, language: String): TranslationResponse?
}
