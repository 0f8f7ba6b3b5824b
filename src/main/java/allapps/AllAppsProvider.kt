/*
 * Builds one of three objects for AllAppsFragment, chosen by kind. Kind 0 gives the adapter with a
 * translations repository taken from the fragment's component, and kind 1 a scrolling linear
 * layout manager. Any other kind gives a group header decoration.
 */
package allapps

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class AllAppsProvider(val owner: AllAppsFragment, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return AllAppsAdapter(
                    owner,
                    owner.allAppsAdapterFactory.component.singletonComponent.translationsRepositoryProvider.get()
                )
            }
            // requireContext throws if the fragment is not attached, so kinds other than 0 must be
            // invoked while it is attached.
            1 -> {
                return SmootherScrollingLinearLayoutManager(
                    owner.requireContext(),
                    0,
                    false,
                    false,
                    30
                )
            }
            else -> {
                // Uses whatever owner.adapter.value holds at call time, so the adapter should
                // exist before this kind is built.
                return GroupHeaderDecoration(
                    owner.requireContext(),
                    owner.adapter.value
                )
            }
        }
    }

}
