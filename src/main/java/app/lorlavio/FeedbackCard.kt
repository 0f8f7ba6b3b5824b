/*
 * Pairs a culture card's display title with its cached image file name.
 */
package app.lorlavio

data class FeedbackCard(val title: String, val imageFileName: String)
