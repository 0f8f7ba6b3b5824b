package standin

/**
 * Stand-in for the machine-translation engine behind the company server's translate route (POST
 * /web/translation/translate): the real engine is a service this machine cannot hold, so this one translates nothing.
 * It answers from the request alone: each run of text comes back marked with the target language ("Guten Morgen" into
 * EN: "[EN] Guten Morgen"); HTML (textType "HTML") keeps its tags, only the text between them is marked.
 */
object TranslationEngine {
    fun translate(text: String, targetLanguage: String, textType: String?): String =
        if (!textType.equals("HTML", true)) mark(text, targetLanguage)
        else Regex("(^|>)([^<>]+)").replace(text) { if (it.groupValues[2].isBlank()) it.value else it.groupValues[1] + mark(it.groupValues[2], targetLanguage) }

    private fun mark(text: String, language: String) = "[${language.uppercase()}] $text"
}
