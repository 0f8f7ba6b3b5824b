/*
 * Hosts the sub-comment screen under a detail toolbar. The toolbar title follows the translated
 * comment string and is updated each time the translation repository emits a new value. The back
 * button closes the activity, and the rest of the screen comes from the layout passed to the base
 * class.
 */
package com.quaranix.messenger.android.feature.comments

import allapps.GeneratedActivityBase as BaseActivity
import android.os.Bundle
import app.api.TranslationsRepository
import com.quaranix.geiger.engage.android.R
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class SubCommentActivity : BaseActivity(R.layout.activity_sub_comment, 6) {

    private val toolbarBinding: ViewDetailScreenToolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    @Inject
    lateinit var translationsRepository: TranslationsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translationsRepository.observeTranslation(R.string.shared_comment).observe(this) {
            toolbarBinding.titleView.text = it
        }
        toolbarBinding.backButton.setOnClickListener { finish() }
    }
}
