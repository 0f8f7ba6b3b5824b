package persistence

import android.app.Application
import android.content.Context
import app.content.Contact
import app.core.BaseUrlResolver
import app.db.migration.SharedPrefsStorage
import app.feed.ContactSearchRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ContactSearchRepository.searchContacts: one page (20) of active contacts whose name holds the term, by name, with the hit count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactSearchTest {
    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @Test
    fun aSearchPageHoldsActiveMatchesInNameOrder() = runBlocking {
        val dao = database.db.attachmentDownloadDao()
        fun contact(id: String, name: String, active: Boolean = true) = Contact(id, "X").copy(displayName = name, active = active)
        (25 downTo 1).forEach { dao.insert(contact("a$it", "Ada %02d".format(it))) }
        dao.insert(contact("bob", "Bob"))
        dao.insert(contact("gone", "Ada Zed", active = false))
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPrefsStorage(context.getSharedPreferences("search", Context.MODE_PRIVATE), context.resources, Moshi.Builder().build())
        val offline = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, _, _ ->
            error("a contact search stays on the device") } as CoyoApiInterface
        val repository = ContactSearchRepository(BaseUrlResolver(context, storage), dao, offline)

        val (contacts, total) = repository.searchContacts("ada", 1).first()

        // the second page: Ada 21..25; the count takes every match (the page query alone filters active ones)
        assertEquals((21..25).map { "Ada %02d".format(it) }, contacts.map { it.displayName })
        assertEquals(26, total)
    }
}
