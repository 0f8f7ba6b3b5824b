/*
 * Supplies either the activity's ViewModelStore or its default factory, chosen by index.
 */
package app.settings

import androidx.activity.ComponentActivity

internal class ViewModelStoreLambda(
    private val owner: ComponentActivity,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            // Even indices from 0 to 10 give the store. Any other index, such as 3 or 12, gives
            // the factory.
            0, 2, 4, 6, 8, 10 -> owner.viewModelStore
            else -> owner.defaultViewModelProviderFactory
        }
    }
}
