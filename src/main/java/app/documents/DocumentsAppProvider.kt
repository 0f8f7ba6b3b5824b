/*
 * Serves as a lazy initializer for the documents fragment, building either its files adapter or a
 * smooth-scrolling linear layout manager from the fragment's context.
 */
package app.documents

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

// 0 creates the files adapter, any other value the layout manager
class DocumentsAppProvider(
    private val fragment: DocumentsAppFragment,
    switchField: Int
) : Function0<Any> {

    private val switchField0: Int = switchField

    override fun invoke(): Any {
        return when (switchField0) {
            // The root-folder flag becomes the adapter's isSectionEnabled and showAuthor becomes
            // its isMoreEnabled.
            0 -> DocumentFilesAdapter(
                fragment,
                fragment.viewModel.isRootFolder,
                fragment.viewModel.showAuthor
            )
            else -> SmootherScrollingLinearLayoutManager(fragment.requireContext())
        }
    }

}
