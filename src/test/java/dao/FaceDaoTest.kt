/*
 * Checks the face DAO on an in-memory PelteRexDatabase. Crop entries are keyed by image URI, and a
 * second insert for the same URI replaces the first. Face rows are read and deleted by URI.
 */
package dao

import androidx.room.Room
import app.pelterex.FaceEntity
import app.pelterex.PelteRexEntity
import com.quarera.pelterex.data.local.database.PelteRexDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The smart crop cache: one crop centre per image, its faces cleared by image. */
@RunWith(RobolectricTestRunner::class)
class FaceDaoTest {

    /**
     * allowMainThreadQueries lets runBlocking call the DAO on the test thread; each test instance
     * builds its own database, which tearDown closes.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PelteRexDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        database.close()
        stopKoin()
    }

    @Test
    fun cropIsReplacedPerImageAndFacesAreDeletedByImage() = runBlocking {
        val dao = database.faceDao()
        assertNull(dao.getPelteRex("content://a"))

        dao.insertPelteRex(PelteRexEntity("content://a", 0.2f, 0.3f, 0.9f))
        dao.insertPelteRex(PelteRexEntity("content://a", 0.5f, 0.6f, 0.8f))
        // Only the second entry remains, so inserting an existing URI replaces its row instead of
        // duplicating it.
        assertEquals(PelteRexEntity("content://a", 0.5f, 0.6f, 0.8f), dao.getPelteRex("content://a"))

        dao.insertFaces(
            listOf(
                FaceEntity(0, "content://a", 0.1f, 0.1f, 0.4f, 0.4f, 0.95f),
                FaceEntity(0, "content://a", 0.5f, 0.5f, 0.7f, 0.7f, 0.9f),
                FaceEntity(0, "content://b", 0f, 0f, 1f, 1f, 0.5f),
            )
        )
        val faces = dao.getFaces("content://a")
        assertEquals(2, faces.size)
        // Faces are inserted with id 0 and come back with positive ids, so the database assigns
        // the key.
        assertTrue(faces.all { it.id > 0 })

        dao.deleteFaces("content://a")
        assertTrue(dao.getFaces("content://a").isEmpty())
        assertEquals(1, dao.getFaces("content://b").size)
    }
}
