/*
 * Wires the gallery kit database to its schema and DAO. The open delegate creates the imageCache
 * table and calls back initInvalidationTracker on open. imageCacheDao hands out a single DAO per
 * database instance, built lazily.
 */
package com.quarera.pictarinegallerykit.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["DEPRECATION","REDUNDANT_PROJECTION","RedundantVisibilityModifier","RemoveRedundantBackticks","UNCHECKED_CAST","DeprecatedCallableAddReplaceWith"])
public class QuareraGalleryKitDatabase_Impl : QuareraGalleryKitDatabase() {
  /**
   * lazy keeps one DAO per database, built on the first imageCacheDao call rather than at
   * construction.
   */
  private val _imageCacheDao: Lazy<ImageCacheDao> = lazy {
    ImageCacheDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = ImageCacheOpenDelegate(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow or view tables, so only changes to imageCache notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "imageCache")
  }

  protected override fun getRequiredTypeConverterClasses():
      Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(ImageCacheDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, and createAutoMigrations below returns none.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun clearAllTables() {
    // false means there are no foreign keys to handle while imageCache's rows are deleted.
    super.performClear(false, "imageCache")
  }

  internal fun initInvalidationTracker(connection: SQLiteConnection): Unit = internalInitInvalidationTracker(connection)

  public override fun imageCacheDao(): ImageCacheDao = _imageCacheDao.value
}
