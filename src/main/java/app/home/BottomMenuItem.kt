/*
 * Pairs a home tab with its icon; fragment sits outside equals, hashCode and copy.
 */
package app.home

import androidx.annotation.DrawableRes
import app.content.actions.BlogArticleFragmentHost

data class BottomMenuItem(
    val tab: HomeTab,
    @DrawableRes val drawableId: Int,
    val contentDescription: String = ""
) {
    var fragment: BlogArticleFragmentHost? = null
}
