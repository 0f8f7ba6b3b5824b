package persistence

import androidx.room.Room
import androidx.room.RoomDatabase
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/** The app's Room database [type] in memory (Room finds its generated _Impl): opened before each test, closed after. */
class InMemoryDb<T : RoomDatabase>(private val type: Class<T>) : ExternalResource() {
    lateinit var db: T

    override fun before() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), type).allowMainThreadQueries().build()
    }

    override fun after() = db.close()
}
