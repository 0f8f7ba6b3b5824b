/*
 * Data-class component holding one text string, compared by that text.
 */
package app.views

data class TextMessage(
    val text: String
) : BaseComponent() {
}
