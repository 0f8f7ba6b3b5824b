/*
 * Lists the content languages and lets the user pick one. Loading is launched in the view model's
 * scope, and each selectedLanguage emission refreshes the adapter. A tap launches
 * UpdateLanguageAction, flags the chosen entry in the current list and writes the code to
 * preferences, without waiting for the action to finish.
 */
package com.quaranix.messenger.android.feature.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.event.ActivityInjector
import com.quaranix.geiger.engage.android.R
import app.databinding.LanguageBinding as ActivityLanguageBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import kotlinx.coroutines.launch
import settings.MarkAsReadClickListener
import app.db.migration.SharedPrefsStorage
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import app.settings.loadLanguages
import app.settings.LanguageAdapter
import app.settings.UpdateLanguageAction
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse

class LanguageActivity: ActivityInjector(R.layout.activity_language, 5), MarkAsReadClickListener {

    val viewModel: LanguageViewModel by viewModels()
    private val layoutManager by lazy { LinearLayoutManager(this) }
    val adapter by lazy { LanguageAdapter(this) }
    val binding by viewBinding(ActivityLanguageBinding::bind)
    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.title.observe(this) {
            toolbarBinding.toolbar.subtitle = it
        }
        toolbarBinding.backButton.setOnClickListener {
            finish()
        }

        // Launched in the view model's scope, so the load stops when that scope's job is cancelled
        // in onCleared.
        viewModel.launch {
            viewModel.loadLanguages()
        }

        binding.recyclerView.layoutManager = layoutManager
        viewModel.selectedLanguage.observe(this, Observer {
            // The adapter is attached on the first emission only, so the list has no adapter until
            // languages arrive; later emissions just update it.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = adapter
            }
            adapter.update(it)
        })
    }

    /** A tapped language becomes the content language: sent, marked in the list and stored (a re-tap does nothing). */
    override fun onClickListener(view: Any?, position: Any?, language: LanguagesResponse) {
        if (language.language != sharedPrefsStorage.contentLanguage) {
            viewModel.launch { UpdateLanguageAction(viewModel, language.language).run() }
            // onEach sets selected in place on the current list, true only for the tapped code, so
            // tapping "de" clears every other entry's flag; a null list passes null to the
            // adapter.
            adapter.update(viewModel.selectedLanguage.value?.onEach { it.selected = it.language == language.language })
            sharedPrefsStorage.rxPreferences.stringPref("key_content_language", "").set(language.language)
        }
    }
}
