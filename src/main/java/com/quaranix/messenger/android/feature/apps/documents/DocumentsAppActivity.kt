/*
 * Hosts a stack of DocumentsAppFragment folder screens in fragmentContainer and keeps the toolbar
 * title in step with the folder on top. onCreate reads the sender, root folder and folder name
 * from the launching intent and, on first creation only, adds that folder with no back stack entry
 * and no animation. showDocumentFolder puts each later folder on top with its arguments in a
 * bundle. A back press pops first, then copies the title from the arguments of the last fragment
 * the manager still lists.
 */
package com.quaranix.messenger.android.feature.apps.documents

import android.os.Bundle
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityDocumentBinding as ActivityDocumentAppBinding
import allapps.GeneratedActivityBase
import app.content.actions.IntentNavigator
import by.kirich1409.viewbindingdelegate.viewBinding
import app.documents.DocumentsAppFragment
import documents.DocumentsAppNavigator

class DocumentsAppActivity : GeneratedActivityBase(R.layout.activity_document_app, 1), DocumentsAppNavigator {
    private val binding by viewBinding(ActivityDocumentAppBinding::bind)

    /**
     * Each is read from the launching intent once, on first access; any may be null, and a null is
     * passed into the fragment's arguments as it is.
     */
    private val senderId: String? by lazy { intent.getStringExtra("senderId") }
    private val rootFolderId: String? by lazy { intent.getStringExtra("rootFolderId") }
    private val documentAppFolderName: String? by lazy { intent.getStringExtra("documentAppFolderName") }

    /**
     * Fragments are added rather than replaced, so earlier folders stay underneath; with
     * addToBackStack the entry is named by rootFolderId, and one back press removes just this
     * folder.
     */
    fun showDocumentFolder(senderId: String?, rootFolderId: String?, folderTitle: String?, addToBackStack: Boolean, animate: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()

        val fragment = DocumentsAppFragment().apply {
            arguments = Bundle().apply {
                putString("rootFolderId", rootFolderId)
                putString("senderId", senderId)
                putString("documentAppFolderName", folderTitle)
                // a folder opened here is a subfolder: its empty state offers to go back
                putBoolean("documentAppRoot", false)
            }
        }

        // animations only apply to operations added after they are set
        if (animate) {
            transaction.setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }

        transaction.add(R.id.fragmentContainer, fragment)

        if (addToBackStack) {
            transaction.addToBackStack(rootFolderId)
        }

        // commit schedules the transaction, so the new folder is not yet in place when this method
        // returns.
        transaction.commit()
    }

    override fun onBackPressed() {
        // super pops the top back stack entry when there is one and otherwise finishes the
        // activity; lastOrNull is then read as the folder now showing, and a missing folder name
        // clears the title.
        super.onBackPressed()

        supportFragmentManager.fragments.lastOrNull()?.let { fragment ->
            binding.toolbar.title = fragment.arguments?.getString("documentAppFolderName")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh start, so a recreated activity does not open the sub-comment a
        // second time.
        if (savedInstanceState == null && intent.getBooleanExtra("openSubComment", false)) {
            val mainCommentId = intent.getStringExtra("mainCommentId")
            IntentNavigator.openSubComment(navigator, mainCommentId, false, true)
        }

        setSupportActionBar(binding.toolbar)
        // The navigation icon uses the same onBackPressed path, so it pops a folder and updates
        // the title just like the system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // After recreation the fragment manager restores the folder stack on its own, and adding
        // the root again would stack a duplicate.
        if (savedInstanceState == null) {
            showDocumentFolder(senderId, rootFolderId, documentAppFolderName, false, false)
        }
    }
}
