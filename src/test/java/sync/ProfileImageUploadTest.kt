package sync

import android.app.Application
import android.os.Looper
import app.content.Contact
import app.content.FileUpload
import app.core.ImageCompressor
import imaging.ImageConfigBuilder
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.feed.ImageType
import app.feed.ImageUploadFactory
import app.feed.MediaFileFactory
import app.sync.MimeTypeResolver
import app.sync.UploadFileStore
import app.sync.UploadManager
import app.timeline.FileUploadRepository
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.SignedInUsers

/** A new profile image goes to the server and the id it gives is kept on the user's stored contact. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileImageUploadTest {
    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)
    @get:Rule
    val users = SignedInUsers()
    private val ada = users.ada

    @Test
    fun uploadedAvatarIdIsStoredOnTheContact() {
        val app = users.adaApp
        val context = RuntimeEnvironment.getApplication()
        val contacts = database.db.attachmentDownloadDao()
        contacts.insert(Contact(ada.id, "AK"))
        val errors = mutableListOf<Throwable>()
        val errorState = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } })
        val ids = object : app.core.TrackingMarker { override fun generate() = UUID.randomUUID().toString() }
        val mimeTypes = MimeTypeResolver()
        val uploads = UploadManager(Dispatchers.IO, Schedulers.trampoline(),
            MediaFileFactory(app.api, ImageCompressor(ImageConfigBuilder())),
            FileUploadRepository(database.db, io.reactivex.rxjava3.schedulers.Schedulers.trampoline(), errorState, ids),
            errorState, mimeTypes, UploadFileStore(context.contentResolver, context, ids, mimeTypes), contacts)
        val image = File(context.filesDir, "me.gif").apply { writeBytes(byteArrayOf(71, 73, 70, 56, 57, 97)) }

        ImageUploadFactory(app.api, uploads).uploadImage(ImageType.AVATAR,
            FileUpload("u1", image.path, "me.gif", "image/gif", 0, false), ada.id).blockingGet()

        shadowOf(Looper.getMainLooper()).idle() // errors reach the handler on the main thread
        assertEquals(emptyList<Throwable>(), errors)
        val avatar = users.server.images["${ada.id}/avatar"]
        assertNotNull(avatar)
        assertEquals(avatar, contacts.findContact(ada.id)!!.avatar)
    }
}
