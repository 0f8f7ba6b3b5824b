/*
 * Fetches the languages and marks the one matching the stored content language as selected. Each
 * entry's display text is filled from translations, then the list is published.
 */
package app.settings

import com.quaranix.messenger.android.feature.settings.LanguageViewModel

suspend fun LanguageViewModel.loadLanguages() {
    settingsRepository.getLanguages().apply {
        body()?.forEach {
            it.selected = it.language == sharedPrefsStorage.contentLanguage
            translationsRepository.apply {
                // For example, language code EN gives the key language_en, with no format
                // arguments.
                val stringResult = getString("language_${it.language.lowercase()}", Array<Any>(0){})
                it.displayedLanguageText = stringResult
            }
        }
    }.also {
        // A response without a body publishes null.
        selectedLanguage.value = it.body()
    }
}
