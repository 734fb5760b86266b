/*
 * Concrete Room database behind AppDatabase. Room calls the protected factories to get a
 * DatabaseOpenDelegate and an invalidation tracker over fourteen tables. Each accessor returns a
 * DAO that is created on first use and bound to this instance. The same fourteen table names
 * appear in createInvalidationTracker and clearAllTables, so adding or removing a table means
 * editing both lists. No auto-migrations or type converters are declared.
 */
package com.quarera.services.localDatasource.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.cart.db.CartCustomDesignInfoDao
import app.cart.db.CartCustomDesignInfoDao_Impl
import app.cart.db.CartDesignDao
import app.cart.db.CartDesignDao_Impl
import app.cart.db.FeaturesDao
import app.cart.db.FeaturesDao_Impl
import app.cart.db.LayerPositionDao
import app.cart.db.LayerPositionDao_Impl
import app.cart.db.LogDeleter
import app.cart.db.OrderLatestDao
import app.cart.db.OrderLatestDao_Impl
import app.cart.db.UploadImageDao
import app.cart.db.UploadImageDao_Impl
import app.result.DatabaseOpenDelegate
import kotlin.collections.LinkedHashMap
import kotlin.collections.LinkedHashSet
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field uses Kotlin's synchronized lazy, so its DAO is built once, on the first
   * accessor call, even when several threads call at the same time.
   */
  private val cartItemDaoLazy: Lazy<CartDesignDao> = lazy {
    CartDesignDao_Impl(this)
  }

  private val featureDaoLazy: Lazy<FeaturesDao> = lazy {
    FeaturesDao_Impl(this)
  }

  private val cartCustomDesignDaoLazy: Lazy<CartCustomDesignInfoDao> = lazy {
    CartCustomDesignInfoDao_Impl(this)
  }

  private val uploadImageDaoLazy: Lazy<UploadImageDao> = lazy {
    UploadImageDao_Impl(this)
  }

  private val logDaoLazy: Lazy<OrderLatestDao> = lazy {
    OrderLatestDao_Impl(this)
  }

  private val layerDaoLazy: Lazy<LayerPositionDao> = lazy {
    LayerPositionDao_Impl(this)
  }

  private val orderStateDaoLazy: Lazy<LogDeleter> = lazy {
    LogDeleter(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return DatabaseOpenDelegate(this)
  }

  /**
   * The two empty maps mean there are no shadow tables and no views. Only the listed table names
   * are observed, and a write to any of them notifies the observers registered on that table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val map = LinkedHashMap<String, String>()
    val map_1 = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(
      this,
      map,
      map_1,
      "cartItem",
      "uploadImage",
      "features",
      "orderLatest",
      "orderState",
      "logs",
      "cartCustomDesignInfo",
      "cartItemPageInfo",
      "cartItemAssetLayer",
      "cartItemTextLayer",
      "cartItemImageLayer",
      "layerPosition",
      "assetCropInfo",
      "uploadPdf"
    )
  }

  /**
   * Each DAO class maps to the type converters it requires. Every list here is empty, so none has
   * to be supplied for these DAOs.
   */
  protected override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _holder_ = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _holder_[CartDesignDao::class] = emptyList()
    _holder_[FeaturesDao::class] = emptyList()
    _holder_[CartCustomDesignInfoDao::class] = emptyList()
    _holder_[UploadImageDao::class] = emptyList()
    _holder_[OrderLatestDao::class] = emptyList()
    _holder_[LayerPositionDao::class] = emptyList()
    _holder_[LogDeleter::class] = emptyList()
    return _holder_
  }

  /**
   * Returns an empty list, so Room registers no auto-migrations for this database; the spec map
   * argument goes unused.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _holder_ = ArrayList<Migration>()
    return _holder_
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _holder_ = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _holder_
  }

  /**
   * The true flag tells Room the schema has foreign keys, so Room defers foreign-key checks while
   * deleting. This lets child and parent tables be cleared in any order.
   */
  public override fun clearAllTables() {
    super.performClear(true, "cartItem", "uploadImage", "features", "orderLatest", "orderState", "logs",
        "cartCustomDesignInfo", "cartItemPageInfo", "cartItemAssetLayer", "cartItemTextLayer", "cartItemImageLayer",
        "layerPosition", "assetCropInfo", "uploadPdf")
  }

  /**
   * Exposes the base class's internalInitInvalidationTracker at module visibility, so code holding
   * an opened connection can start table tracking.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection): Unit = internalInitInvalidationTracker(connection)

  public override fun cartItemDao(): CartDesignDao = cartItemDaoLazy.value

  public override fun uploadImageDao(): UploadImageDao = uploadImageDaoLazy.value

  public override fun orderStateDao(): LogDeleter = orderStateDaoLazy.value

  public override fun logDao(): OrderLatestDao = logDaoLazy.value

  public override fun layerDao(): LayerPositionDao = layerDaoLazy.value

  public override fun featureDao(): FeaturesDao = featureDaoLazy.value

  public override fun cartCustomDesignDao(): CartCustomDesignInfoDao =
      cartCustomDesignDaoLazy.value
}
