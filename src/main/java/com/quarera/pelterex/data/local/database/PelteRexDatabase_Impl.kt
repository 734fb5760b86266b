/*
 * Provides the concrete Room database built on PelteRexDatabase, wiring the open delegate, the
 * change tracker and the FaceDao. The tracker and clearAllTables both list the same two tables,
 * smart_crop and face, so a table added to one list also has to be added to the other. No type
 * converters or auto-migrations are registered.
 */
package com.quarera.pelterex.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import dao.FaceDao
import dao.FaceDao_Impl
import delegate.SmartCropOpenDelegate
import kotlin.reflect.KClass

@Suppress(names = ["DEPRECATION","REDUNDANT_PROJECTION","RedundantVisibilityModifier","RemoveRedundantBackticks","UNCHECKED_CAST","DeprecatedCallableAddReplaceWith"])
public class PelteRexDatabase_Impl : PelteRexDatabase() {
  /**
   * Lazy so FaceDao_Impl is built on the first faceDao() call and that one instance is returned on
   * every later call.
   */
  private val _faceDao: Lazy<FaceDao> = lazy {
    FaceDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = SmartCropOpenDelegate(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Empty shadow-table and view maps mean only the two named tables are watched for change
    // notifications.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "smart_crop", "face")
  }

  protected override fun getRequiredTypeConverterClasses():
      Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // FaceDao is registered with an empty list, declaring that it needs no type converters.
    _typeConvertersMap.put(FaceDao::class, emptyList())
    return _typeConvertersMap
  }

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
    // Both tables are wiped in a single call, with false passed as Room's foreign-key flag.
    super.performClear(false, "smart_crop", "face")
  }

  /**
   * Exposes Room's tracker setup for an opened connection to other code in the same module.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection): Unit = internalInitInvalidationTracker(connection)

  public override fun faceDao(): FaceDao = _faceDao.value
}
