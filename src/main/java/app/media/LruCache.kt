package app.media

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.converter.UriListConverter
import app.database.GalleryMemoriesMetaEntity
import app.database.GalleryMemoryEntity

/**
 * The insert adapters of the gallery memories' DAO (EmbeddedContentUpdater), a merged class by kind: 1 writes a
 * [GalleryMemoryEntity] row (its photo URIs through [UriListConverter]), 2 a [GalleryMemoriesMetaEntity] row. Both
 * replace a row of the same id, as Room's insert with REPLACE does.
 */
class LruCache(val kind: Int) : EntityInsertAdapter<Any>() {

    /** The DAO is not kept, as in EntityUpdateAdapter's form of this constructor. */
    constructor(dao: Any?, kind: Int) : this(kind)

    /** ConnectionCallback's call (flag 0): Room's insert of one entity. */
    fun emit(connection: SQLiteConnection, entity: Any) = insert(connection, entity)

    override fun createQuery(): String = when (kind) {
        1 -> "INSERT OR REPLACE INTO `gallery_memories` (`id`,`title`,`coverPhotoUri`,`photosUri`,`date`) VALUES (?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `gallery_memories_meta` (`id`,`galleryLatestImageDate`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            1 -> {
                val memory = entity as GalleryMemoryEntity
                statement.bindLong(1, memory.id.toLong())
                statement.bindText(2, memory.title)
                statement.bindText(3, memory.coverPhotoUri)
                statement.bindText(4, UriListConverter.encodeList(memory.photosUri))
                statement.bindLong(5, memory.date)
            }
            else -> {
                val meta = entity as GalleryMemoriesMetaEntity
                statement.bindLong(1, meta.id.toLong())
                statement.bindLong(2, meta.galleryLatestImageDate)
            }
        }
    }
}
