/*
 * Applies an emitted value to a UI target, with the constructor's kind deciding what the target
 * and the value are cast to; a mismatched type throws ClassCastException. The visible flag works
 * in opposite directions per branch: true shows the hint container but hides the value text.
 */
package app.globalsearch

import androidx.core.view.isGone
import app.databinding.SettingItemContentBinding
import app.views.ViewUtils

// kind 0 updates the global search hint, any other kind updates a settings value row
class GlobalSearchUiUpdater<T>(
    private val visible: Boolean,
    private val kind: Int,
    private val target: T,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                target as GlobalSearchFragment

                value as GlobalSearchTranslationsUiModel

                with(target.binding) {
                    searchHintView.text = value.startSearch
                    searchHintContainer.visibility = ViewUtils.toVisibility(visible)
                }
            }
            else -> {
                target as SettingItemContentBinding
                value as String

                with(target) {
                    // Because isGone is set from visible, true hides the value text even though
                    // its text is still updated below.
                    mValueText.isGone = visible
                    mValueText.text = value
                }
            }
        }
    }
}
