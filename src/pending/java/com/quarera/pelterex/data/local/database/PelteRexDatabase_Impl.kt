package com.quarera.pelterex.data.local.database

import androidx.recyclerview.widget.c0_2
import dao.FaceDao
import dao.FaceDao_Impl
import delegate.SmartCropOpenDelegate
import app.compose.helpers.i_2
import kotlin.reflect.KClass

@Suppress(names = ["DEPRECATION","REDUNDANT_PROJECTION","RedundantVisibilityModifier","RemoveRedundantBackticks","UNCHECKED_CAST","DeprecatedCallableAddReplaceWith"])
public class PelteRexDatabase_Impl : PelteRexDatabase() {
  private val _faceDao: Lazy<FaceDao> = lazy {
    FaceDao_Impl(this)
  }

  protected override fun e(): c0_2 = SmartCropOpenDelegate(this)

  protected override fun d(): i_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return i_2(this, _shadowTablesMap, _viewTables, "smart_crop", "face")
  }

  protected override fun k():
      Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(FaceDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun j(): Set<KClass<*>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun c(autoMigrationSpecs: Map<KClass<*>, Any>):
      List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun faceDao(): FaceDao = _faceDao.value
}
