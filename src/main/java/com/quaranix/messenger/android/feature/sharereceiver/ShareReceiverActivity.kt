/*
 * Receives content that other apps share into this one. A user who is not logged in is sent to
 * onboarding, and the share is ignored. Otherwise the activity sets up the layout and toolbar,
 * adds the share fragment, shows the view model's error messages as toasts, and hands the shared
 * content to ShareReceiverViewModel. That content can be one stream, some text, or a list of
 * streams. The intent is read only on first creation, because the view model keeps what was parsed
 * across recreation.
 */
package com.quaranix.messenger.android.feature.sharereceiver

import android.app.Activity
import android.content.Intent.ACTION_SEND
import android.content.Intent.ACTION_SEND_MULTIPLE
import android.content.Intent.EXTRA_STREAM
import android.content.Intent.EXTRA_TEXT
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.viewModels
import app.auth.event.ActivityInjector
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityShareReceiverBinding
import app.databinding.DetailScreenToolbarBinding
import app.sharereceiver.ShareReceiverFragment
import java.net.URI

class ShareReceiverActivity : ActivityInjector(0, 8) {

    companion object {

        const val defaultResult = Activity.RESULT_CANCELED
    }

    /**
     * Scoped to this activity, so the same instance and its shared URIs, pending text and uploads
     * survive configuration changes.
     */
    val viewModel by viewModels<ShareReceiverViewModel>()

    private val fragmentManager = supportFragmentManager

    /**
     * The toolbar back button also calls this, so both ways of leaving dispose what the view
     * model's cache still holds.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.clearIncompleteUploads()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = sharedPrefs
        // No layout is set and the intent is not read on this path.
        if (!prefs.isLoggedIn) {
            navigator.startOnboarding()
        } else {
            val binding = ActivityShareReceiverBinding.inflate(layoutInflater, null, false)
            // Bound to the activity layout's root, so the toolbar views are looked up inside that
            // layout.
            val toolbarBinding = DetailScreenToolbarBinding.bind(binding.root)
            setContentView(binding.root)
            toolbarBinding.run {
                titleView.text = resources.getString(R.string.shared_share_with)
                backButton.setOnClickListener { onBackPressed() }
            }
            // After recreation the fragment manager restores the fragment itself, so adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                fragmentManager.beginTransaction()
                    .add(R.id.shareReceiverFragmentContainer, ShareReceiverFragment())
                    .commit()
            }

            // A null value means no error, and every non-null value is shown once it is delivered.
            viewModel.errorMessage.observe(this) { errorMessage ->
                if (errorMessage != null) {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                }
            }

            // We only receive intents if none was already processed.
            if (savedInstanceState == null) {
                when (intent.action) {
                    ACTION_SEND -> {
                        // A stream takes precedence over text, so a share that carries both is
                        // treated as a file. A stream extra that is not a Uri is dropped without a
                        // message.
                        if (intent.hasExtra(EXTRA_STREAM)) {
                            // Shares with streams check this flag; the message is the same
                            // one shown for an unsupported format.
                            if (prefs.isChatFileUploadBlocked) {
                                Toast.makeText(this, R.string.share_unsupported_format, Toast.LENGTH_LONG).show()
                            } else (intent.getParcelableExtra<Parcelable>(EXTRA_STREAM) as? Uri)?.let { uri ->
                                viewModel.shareUri(URI.create(uri.toString()))
                            }
                        } else if (intent.hasExtra(EXTRA_TEXT)) {
                            // Only stored, not put into sharedUris, so shareFilesMode stays false
                            // for text shares.
                            viewModel.pendingText = intent.getStringExtra(EXTRA_TEXT)
                        } else {
                            Toast.makeText(this, R.string.share_unsupported_format, Toast.LENGTH_LONG).show()
                        }
                    }
                    // Each entry is turned into a string and parsed with URI.create, which throws
                    // on text that is not valid URI syntax. A missing list does nothing.
                    ACTION_SEND_MULTIPLE -> {
                        if (prefs.isChatFileUploadBlocked) {
                            Toast.makeText(this, R.string.share_unsupported_format, Toast.LENGTH_LONG).show()
                        } else intent.getParcelableArrayListExtra<Parcelable>(EXTRA_STREAM)?.map {
                            URI.create(it.toString())
                        }?.let { viewModel.shareUris(it) }
                    }
                    else -> Unit
                }
            }
        }
    }
}
