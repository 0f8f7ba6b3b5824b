/*
 * Sets enabledState to the incoming value ORed with featureFlag when flagIndex is 0, otherwise
 * ORed with fallbackFlag.
 */
package app.sync

class FlagUpdater(private val viewModel: ChatSyncer, private val flagIndex: Int) : (Boolean) -> Unit {
    override fun invoke(flagValue: Boolean) {
        when (flagIndex) {
            0 -> viewModel.enabledState.set(flagValue || viewModel.featureFlag.get() == true)
            else -> viewModel.enabledState.set(flagValue || viewModel.fallbackFlag.get() == true)
        }
    }
}
