/*
 * Concrete Room database behind GalleryMemoriesDatabase. Room calls the protected factory methods
 * while it builds the database, getting an open delegate and an invalidation tracker that watches
 * gallery_memories and gallery_memories_meta. Callers reach those tables only through
 * galleryMemoriesDao, which returns an EmbeddedContentUpdater_Impl bound to this instance. The
 * tracker and clearAllTables both list the same two tables, so adding or renaming a table means
 * editing both lists.
 */
package com.quarera.services.galleryMemories.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.EmbeddedContentUpdater
import app.database.EmbeddedContentUpdater_Impl
import androidx.sqlite.SQLiteConnection
import kotlin.collections.LinkedHashMap
import kotlin.collections.LinkedHashSet
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class GalleryMemoriesDatabase_Impl : GalleryMemoriesDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build just one DAO, and
   * that instance is reused afterwards.
   */
  private val daoLazy: Lazy<EmbeddedContentUpdater> = lazy {
    EmbeddedContentUpdater_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return GalleryMemoriesOpenDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val map = LinkedHashMap<String, String>()
    val map_1 = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(
      this,
      map,
      map_1,
      "gallery_memories",
      "gallery_memories_meta"
    )
  }

  public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _holder_ = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _holder_[EmbeddedContentUpdater::class] = emptyList()
    return _holder_
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _holder_ = ArrayList<Migration>()
    return _holder_
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _holder_ = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _holder_
  }

  public override fun clearAllTables() {
    // The false flag tells Room there are no foreign keys to defer while it deletes rows from both
    // tables.
    super.performClear(false, "gallery_memories", "gallery_memories_meta")
  }

  internal fun initInvalidationTracker(connection: SQLiteConnection): Unit = internalInitInvalidationTracker(connection)

  public override fun galleryMemoriesDao(): EmbeddedContentUpdater = daoLazy.value
}
