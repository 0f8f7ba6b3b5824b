package com.quaranix.messenger.android.sharedui

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.quaranix.messenger.android.views.EditTextWithCommitContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An image that the keyboard commits into a message field reaches the listener that the field's owner set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyboardContentTest {

    @Test
    fun committedImageReachesTheFieldsListener() {
        val field = EditTextWithCommitContent(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val received = mutableListOf<Uri>()
        field.commitContentListener = InputConnectionCompat.OnCommitContentListener { info, _, _ ->
            received.add(info.contentUri)
            true
        }
        val editorInfo = EditorInfo()
        val connection = field.onCreateInputConnection(editorInfo)
        assertTrue(editorInfo.contentMimeTypes!!.contains("image/gif"))

        val uri = Uri.parse("content://keyboard/sticker.png")
        val info = InputContentInfoCompat(uri, ClipDescription("sticker", arrayOf("image/png")), null)
        assertTrue(InputConnectionCompat.commitContent(connection, editorInfo, info, 0, null))
        assertEquals(listOf(uri), received)
    }
}
