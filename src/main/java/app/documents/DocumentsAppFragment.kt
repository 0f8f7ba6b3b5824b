/*
 * Hosts the documents list for one folder. The view model supplies the folder's paged files and
 * its flags, and lazily built helpers supply the adapter and the layout manager. The bound layout
 * is wired to all of these once the view exists. Observers are registered in onCreate, before any
 * view exists, while the view setup happens in onViewCreated. Of the timeline item callbacks, only
 * an added item does anything: it opens a document URL.
 */
package app.documents

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import allapps.ClickHandler
import allapps.DecorationProvider
import allapps.FunctionObserver
import allapps.HiltFragmentBase
import by.kirich1409.viewbindingdelegate.viewBinding
import app.comments.model.DocumentMoreOption
import app.comments.model.Labeled
import app.di.ResultMapper
import app.timeline2.TimelineItemCallbacks
import app.views.LoadingState as ViewStateType
import documents.DocumentsAppNavigator
import app.views.openUrl
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.SwitchedFunction

@AndroidEntryPoint
class DocumentsAppFragment : HiltFragmentBase(R.layout.fragment_documents_app, 2),
    CallRequest, TimelineItemCallbacks {

    val viewModel: DocumentsAppViewModel by viewModels()

    val binding by viewBinding(FragmentDocumentsAppBindingFunction)
    /**
     * Both lazies build on first access. The layout manager needs a context, so it must not be
     * read before the fragment is attached.
     */
    val filesAdapter by lazy(DocumentsAppProvider(fragment = this, 0))
    private val layoutManager by lazy(DocumentsAppProvider(fragment = this, 1))
    private val decoration by lazy(DecorationProvider(4))

    var callbacks: DocumentsAppNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Callbacks are set only when the host context implements DocumentsAppNavigator; otherwise they stay
        // null.
        if (context is DocumentsAppNavigator) callbacks = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callbacks = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These observers are tied to the fragment's own lifecycle, so each is added once per
        // fragment instance and outlives view recreation.
        viewModel.folderEntries.observe(this, FunctionObserver(3, ResultMapper(4) as (Any?) -> Unit))
        viewModel.pagedDocuments.observe(this, FunctionObserver(3, SwitchedFunction(this, 5) as (Any?) -> Unit))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        binding.viewModel = viewModel

        // LiveData-backed binding expressions update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.documentsList.run {
            layoutManager = this@DocumentsAppFragment.layoutManager as LinearLayoutManager
            emptyView = binding.tagsLayout
            progressBar = binding.progressBar
            // The list starts in the loading state, with the tags layout as its empty view.
            stateView = ViewStateType.LOADING

            if (viewModel.isRootFolder) addItemDecoration(decoration)
        }

        // the go-back text (the binding's titleText)
        binding.titleText.run {
            setOnClickListener(ClickHandler(this@DocumentsAppFragment, 2))
            visibility = if (viewModel.isRootFolder) View.GONE else View.VISIBLE
        }

        binding.rootLayout.setBackgroundResource(
            if (viewModel.isRootFolder) R.color.n35
            else R.color.background_white
        )
    }

    override fun onResume() {
        super.onResume()
        val name = viewModel.folderName
        // A null or blank folder name leaves whatever title the action bar already shows.
        if (name.isNullOrBlank()) return
        (requireActivity() as AppCompatActivity).supportActionBar?.title = viewModel.folderName
    }

    override fun onCommentEdited(moreOptionItem: Labeled) {
    }

    override fun onCommentAdded(moreOptionItem: Labeled) {
        // Any item that is not a DocumentMoreOption fails this cast. The link opens only while the
        // fragment still has a context.
        val link = navigator().buildDocumentUrl(moreOptionItem as DocumentMoreOption)
        context?.run {
            openUrl(link)
        }
    }

    override fun onCommentLiked(moreOptionItem: Labeled) {
    }

    override fun onCommentDeleted(moreOptionItem: Labeled) {
    }

}
