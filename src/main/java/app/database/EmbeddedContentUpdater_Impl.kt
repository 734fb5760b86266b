package app.database

/**
 * The gallery memories' DAO as GalleryMemoriesDatabase_Impl builds it: the first commit's [EmbeddedContentUpdater]
 * is already the implementation (it takes the database and holds the statement adapters), so the Room name joins it.
 */
typealias EmbeddedContentUpdater_Impl = EmbeddedContentUpdater
