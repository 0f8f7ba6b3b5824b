package app.content

/**
 * A custom translation the server sends for a text key (table custom_translations, keyed by id).
 */
data class TranslationsEntity(
    @JvmField val id: String?,
    @JvmField val customTranslation: String?
)
