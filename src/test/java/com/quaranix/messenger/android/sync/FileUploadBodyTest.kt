package com.quaranix.messenger.android.sync

import android.app.Application
import android.os.Looper
import app.sync.FileRequestBody
import com.quaranix.messenger.android.io.network.UploadCancelledException
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The request body that a file upload streams: content, progress and cancellation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileUploadBodyTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private fun file(size: Int): File =
        tmp.newFile("upload.bin").apply { writeBytes(ByteArray(size) { (it % 251).toByte() }) }

    @Test
    fun uploadStreamsTheWholeFileAndEndsAtFullProgress() {
        val f = file(40000)
        val body = FileRequestBody("application/octet-stream".toMediaType(), f)
        assertEquals(0f, body.progress.value)
        assertEquals(40000L, body.contentLength())

        val sink = Buffer()
        body.writeTo(sink)
        shadowOf(Looper.getMainLooper()).idle()

        assertArrayEquals(f.readBytes(), sink.readByteArray())
        assertEquals(100f, body.progress.value)
    }

    @Test(expected = UploadCancelledException::class)
    fun cancelledUploadStopsWithUploadCancelledException() {
        val body = FileRequestBody("image/png".toMediaType(), file(20000))
        body.started.set(true)
        body.writeTo(Buffer())
    }
}
