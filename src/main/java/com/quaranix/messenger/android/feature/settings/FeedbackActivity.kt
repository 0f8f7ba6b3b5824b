package com.quaranix.messenger.android.feature.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.quaranix.geiger.engage.android.R

/**
 * The send-feedback screen the settings' feedback row opens (written from that caller: no version stands in the
 * tree): a text field whose text the button sends to the feedback address by mail (address and subject as the
 * settings' feedback mail).
 */
class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_send_feedback_title)
        val text = EditText(this)
        val send = Button(this).apply { setText(R.string.settings_send_feedback_title) }
        send.setOnClickListener {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_email)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject, getString(R.string.app_name)))
                .putExtra(Intent.EXTRA_TEXT, text.text.toString()), getString(R.string.shared_choose_app)))
            finish()
        }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(text); addView(send) })
    }
}
