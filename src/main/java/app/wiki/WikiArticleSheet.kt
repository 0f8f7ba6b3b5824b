/*
 * Shows a wiki's sub-articles in a bottom sheet dialog, listing them through WikiArticleAdapter2,
 * which is fed by the merged state of a view model scoped to the activity. The sheet is the
 * adapter's ArticleCallback. A tap closes the sheet and hands the article on to the host context
 * captured at attach time.
 */
package app.wiki

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import allapps.FunctionObserver
import app.databinding.WikiSubArticlesBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WikiArticleSheet : HiltInjectableFragment(0), ArticleCallback {

    /**
     * Scoped to the activity, so the sheet shares one view model instance with the host screen and
     * any other fragment of that activity.
     */
    val viewModel: WikiArticleViewModel by viewModels(ownerProducer = { requireActivity() })
    val articlesAdapter: WikiArticleAdapter2 by lazy { WikiArticleAdapter2(this) }

    private lateinit var binding: WikiSubArticlesBinding
    /**
     * Assigned in onAttach only when the host context implements ArticleCallback, which onArticle
     * requires, because reading an unassigned lateinit property throws.
     */
    private lateinit var parentWikiClick: ArticleCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ArticleCallback) {
            parentWikiClick = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(), theme
        )
        // Show the sheet fully expanded
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = WikiSubArticlesBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WikiSubArticlesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties merged-state updates to the view's lifetime, so
        // no updates arrive after the view is destroyed.
        viewModel.mergedState.observe(viewLifecycleOwner, FunctionObserver(7, ArticleLoadHandler(this, 0)))
        binding.subArticlesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = articlesAdapter
        }
        binding.subArticlesLabel.setOnClickListener { dismiss() }
    }

    override fun onArticle(wikiArticle: WikiArticle) {
        // Dismisses before forwarding, so the sheet is already closing when the host handles the
        // chosen article.
        dismiss()
        parentWikiClick.onArticle(wikiArticle)
    }

}
