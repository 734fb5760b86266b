/*
 * Runs one of 29 numbered callbacks through a single Function1, choosing the body by the
 * constructor's type value each time invoke is called. Most branches take an androidx
 * SQLiteConnection, prepare one SQL statement, step it and close it in a finally block, returning
 * Unit for deletes, an Int for counts or a list of entity objects built row by row for selects.
 * The remaining branches add items to a Compose LazyListScope, call into a graphics layer scope,
 * read a property of an m2_2, unwrap a Context one level or build a p_2 from CreationExtras. No
 * state is kept between calls, so one instance can be invoked any number of times in any order.
 */
package app.store

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import cart.ItemVariantEntity
import cart.LogEntity
import cart.UploadImageEntity
import cart.UploadPdfEntity
import j0.m2_2
import app.core2.p_2
import p2.o0_2

/**
 * Runs one of several small callbacks picked by [type]: Room queries on a connection,
 * Compose scope setup, field selectors and context unwrapping.
 */
class RoomQueryFunction(val type: Int): Function1<Any?, Any?> {
    /**
     * Picks the branch from type, casts p1 to the type that branch expects and returns its result,
     * so a caller must pass the argument that matches the type given at construction or the cast
     * throws ClassCastException. The return value is Unit, Int, Int?, a MutableList of entities, a
     * Context or null, or an object, depending on the branch.
     */
    override fun invoke(p1: Any?): Any? {
        // Any type value outside 0 to 28, negative ones included, reaches the else branch.
        when (type) {
            0-> {
                val items = p1 as LazyListScope
                // Adds one fixed item, then six repeated items below it, indexed 0 to 5, so the
                // list always shows seven entries whatever the data.
                items.item(content = LazyColumnContent.singleItemContent)
                items.items(6, itemContent = LazyColumnContent.repeatedItemContent)
                return Unit
            }
            1-> {
                val blockScope = p1 as GraphicsLayerScope
                (blockScope as o0_2).f(1)
                return Unit
            }
            2-> {
                val blockScope = p1 as GraphicsLayerScope
                (blockScope as o0_2).h(90.0f)
                return Unit
            }
            3-> {
                val _connection = p1 as SQLiteConnection
                // A DELETE with no WHERE clause removes every row of the table, and an empty table
                // is not an error.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM cartItemPageInfo")
                try {
                    // A single step runs the whole DELETE, which yields no row, so its Boolean
                    // result is ignored; the finally block closes the statement even when step
                    // throws.
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            4-> {
                val _connection = p1 as SQLiteConnection
                // Returns the number of rows in cartItem as an Int, for example 3 for three cart
                // rows.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM cartItem")
                try {
                    val _result: Int
                    // COUNT(*) yields one row, so the else branch only covers a statement that
                    // produces no row and reports zero. The Long is narrowed with toInt, which
                    // keeps only the low 32 bits of counts above Int.MAX_VALUE.
                    if (_stmt.step()) {
                        val _tmp: Long
                        _tmp = _stmt.getLong(0)
                        _result = _tmp.toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5-> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM layerPosition")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            6-> {
                val _connection = p1 as SQLiteConnection
                // Clears every cart item row; other cart tables are emptied only by their own
                // branches, so a full reset needs each of them called.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM cartItem")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            7-> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM assetCropInfo")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            8-> {
                val _connection = p1 as SQLiteConnection
                // Types 8 and 11 run the identical statement, so either index clears
                // cartItemAssetLayer.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM cartItemAssetLayer")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            9-> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM cartItemImageLayer")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            10-> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM cartCustomDesignInfo")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            11-> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM cartItemAssetLayer")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            12-> {
                val _connection = p1 as SQLiteConnection
                // Loads every feature row in table order, without sorting, and returns an empty
                // list when the table is empty.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM features")
                try {
                    // Column indexes are looked up by name once before the loop, so the column
                    // order in the table does not matter, and a renamed or missing column makes
                    // getColumnIndexOrThrow throw before any row is read.
                    val _columnIndexOfFeatureId: Int = getColumnIndexOrThrow(_stmt, "featureId")
                    val _columnIndexOfFeatureVariantId: Int = getColumnIndexOrThrow(_stmt, "featureVariantId")
                    val _result: MutableList<ItemVariantEntity> = mutableListOf<ItemVariantEntity>()
                    // Each step moves to the next row and returns false after the last one, which
                    // ends the loop.
                    while (_stmt.step()) {
                        val _item: ItemVariantEntity
                        val _tmpFeatureId: String
                        _tmpFeatureId = _stmt.getText(_columnIndexOfFeatureId)
                        val _tmpFeatureVariantId: String
                        _tmpFeatureVariantId = _stmt.getText(_columnIndexOfFeatureVariantId)
                        _item = ItemVariantEntity(_tmpFeatureId,_tmpFeatureVariantId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            13-> {
                val _connection = p1 as SQLiteConnection
                // Same counting path as type 4, applied to logs; an empty table gives 0.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM logs")
                try {
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Long
                        _tmp = _stmt.getLong(0)
                        _result = _tmp.toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            14-> {
                val _connection = p1 as SQLiteConnection
                // Rows come back sorted by timestamp ascending, so the oldest log entry is first
                // in the returned list.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM logs ORDER BY timestamp")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
                    val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                    val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
                    val _result: MutableList<LogEntity> = mutableListOf<LogEntity>()
                    while (_stmt.step()) {
                        val _item: LogEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                        val _tmpEvent: String
                        _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                        val _tmpValue: String
                        _tmpValue = _stmt.getText(_columnIndexOfValue)
                        val _tmpAppVersion: Int
                        // appVersion is stored as an integer and narrowed from Long to Int,
                        // keeping only its low 32 bits.
                        _tmpAppVersion = _stmt.getLong(_columnIndexOfAppVersion).toInt()
                        // The constructor takes id, appVersion, event, value, timestamp, which is
                        // not the column order read above, so arguments must be matched by
                        // position carefully when changing this call.
                        _item = LogEntity(_tmpId,_tmpAppVersion,_tmpEvent,_tmpValue,_tmpTimestamp)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            15-> {
                val _connection = p1 as SQLiteConnection
                // Unlike types 4 and 13 this returns Int?, giving null either when no row is
                // produced or when the single column is SQL NULL.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM orderLatest")
                try {
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            16-> {
                val _connection = p1 as SQLiteConnection
                // Reads every upload image row into UploadImageEntity objects; types 16 and 18 run
                // the same query and mapping.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM uploadImage")
                try {
                    val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "imageUri")
                    val _columnIndexOfCompressedImageUri: Int = getColumnIndexOrThrow(_stmt, "compressedImageUri")
                    val _columnIndexOfStorageKey: Int = getColumnIndexOrThrow(_stmt, "storageKey")
                    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
                    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
                    val _columnIndexOfInitialWidth: Int = getColumnIndexOrThrow(_stmt, "initialWidth")
                    val _columnIndexOfOrientation: Int = getColumnIndexOrThrow(_stmt, "orientation")
                    val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
                    val _columnIndexOfRecommendedWidth: Int = getColumnIndexOrThrow(_stmt, "recommendedWidth")
                    val _columnIndexOfImageLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "imageLastModifiedDate")
                    val _result: MutableList<UploadImageEntity> = mutableListOf<UploadImageEntity>()
                    while (_stmt.step()) {
                        val _item: UploadImageEntity
                        val _tmpImageUri: String
                        _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
                        val _tmpCompressedImageUri: String
                        _tmpCompressedImageUri = _stmt.getText(_columnIndexOfCompressedImageUri)
                        val _tmpStorageKey: String
                        _tmpStorageKey = _stmt.getText(_columnIndexOfStorageKey)
                        val _tmpWidth: Int
                        // Width, height, initialWidth, orientation and recommendedWidth are stored
                        // as integers and each narrowed from Long to Int.
                        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                        val _tmpHeight: Int
                        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                        val _tmpInitialWidth: Int
                        _tmpInitialWidth = _stmt.getLong(_columnIndexOfInitialWidth).toInt()
                        val _tmpOrientation: Int
                        _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
                        val _tmpUploaded: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
                        // The flag is stored as an integer and any nonzero value means true, for
                        // example 1 gives true and 0 gives false.
                        _tmpUploaded = _tmp != 0
                        val _tmpRecommendedWidth: Int
                        _tmpRecommendedWidth = _stmt.getLong(_columnIndexOfRecommendedWidth).toInt()
                        val _tmpImageLastModifiedDate: Long
                        _tmpImageLastModifiedDate = _stmt.getLong(_columnIndexOfImageLastModifiedDate)
                        // Arguments are passed as the five Ints first, then the Long date, the
                        // three Strings and the Boolean last, which differs from the column order
                        // read above.
                        _item =
                            UploadImageEntity(_tmpWidth,_tmpHeight,_tmpInitialWidth,_tmpOrientation,_tmpRecommendedWidth,_tmpImageLastModifiedDate,_tmpImageUri,_tmpCompressedImageUri,_tmpStorageKey,_tmpUploaded)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            17-> {
                val _connection = p1 as SQLiteConnection
                // Removes only images whose uploaded flag is 0, keeping rows already marked as
                // uploaded.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM uploadImage WHERE uploaded == 0")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            18-> {
                val _connection = p1 as SQLiteConnection
                // Same query and row mapping as type 16.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM uploadImage")
                try {
                    val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "imageUri")
                    val _columnIndexOfCompressedImageUri: Int = getColumnIndexOrThrow(_stmt, "compressedImageUri")
                    val _columnIndexOfStorageKey: Int = getColumnIndexOrThrow(_stmt, "storageKey")
                    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
                    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
                    val _columnIndexOfInitialWidth: Int = getColumnIndexOrThrow(_stmt, "initialWidth")
                    val _columnIndexOfOrientation: Int = getColumnIndexOrThrow(_stmt, "orientation")
                    val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
                    val _columnIndexOfRecommendedWidth: Int = getColumnIndexOrThrow(_stmt, "recommendedWidth")
                    val _columnIndexOfImageLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "imageLastModifiedDate")
                    val _result: MutableList<UploadImageEntity> = mutableListOf<UploadImageEntity>()
                    while (_stmt.step()) {
                        val _item: UploadImageEntity
                        val _tmpImageUri: String
                        _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
                        val _tmpCompressedImageUri: String
                        _tmpCompressedImageUri = _stmt.getText(_columnIndexOfCompressedImageUri)
                        val _tmpStorageKey: String
                        _tmpStorageKey = _stmt.getText(_columnIndexOfStorageKey)
                        val _tmpWidth: Int
                        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                        val _tmpHeight: Int
                        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                        val _tmpInitialWidth: Int
                        _tmpInitialWidth = _stmt.getLong(_columnIndexOfInitialWidth).toInt()
                        val _tmpOrientation: Int
                        _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
                        val _tmpUploaded: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
                        _tmpUploaded = _tmp != 0
                        val _tmpRecommendedWidth: Int
                        _tmpRecommendedWidth = _stmt.getLong(_columnIndexOfRecommendedWidth).toInt()
                        val _tmpImageLastModifiedDate: Long
                        _tmpImageLastModifiedDate = _stmt.getLong(_columnIndexOfImageLastModifiedDate)
                        _item =
                            UploadImageEntity(_tmpWidth,_tmpHeight,_tmpInitialWidth,_tmpOrientation,_tmpRecommendedWidth,_tmpImageLastModifiedDate,_tmpImageUri,_tmpCompressedImageUri,_tmpStorageKey,_tmpUploaded)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            19-> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM uploadPdf")
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            20-> {
                val _connection = p1 as SQLiteConnection
                // Reads every uploadPdf row into UploadPdfEntity objects; types 20 and 21 run the
                // same query and mapping.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM uploadPdf")
                try {
                    val _columnIndexOfPdfUri: Int = getColumnIndexOrThrow(_stmt, "pdfUri")
                    val _columnIndexOfDesignInfoId: Int = getColumnIndexOrThrow(_stmt, "designInfoId")
                    val _columnIndexOfLayerId: Int = getColumnIndexOrThrow(_stmt, "layerId")
                    val _columnIndexOfStorageKey: Int = getColumnIndexOrThrow(_stmt, "storageKey")
                    val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
                    val _result: MutableList<UploadPdfEntity> = mutableListOf<UploadPdfEntity>()
                    while (_stmt.step()) {
                        val _item: UploadPdfEntity
                        val _tmpPdfUri: String
                        _tmpPdfUri = _stmt.getText(_columnIndexOfPdfUri)
                        val _tmpDesignInfoId: String
                        _tmpDesignInfoId = _stmt.getText(_columnIndexOfDesignInfoId)
                        val _tmpLayerId: String
                        _tmpLayerId = _stmt.getText(_columnIndexOfLayerId)
                        val _tmpStorageKey: String
                        _tmpStorageKey = _stmt.getText(_columnIndexOfStorageKey)
                        val _tmpIsUploaded: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsUploaded).toInt()
                        // isUploaded follows the same integer rule as uploaded in the image table:
                        // nonzero is true.
                        _tmpIsUploaded = _tmp != 0
                        _item =
                            UploadPdfEntity(_tmpPdfUri,_tmpDesignInfoId,_tmpLayerId,_tmpStorageKey,_tmpIsUploaded)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            21-> {
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM uploadPdf")
                try {
                    val _columnIndexOfPdfUri: Int = getColumnIndexOrThrow(_stmt, "pdfUri")
                    val _columnIndexOfDesignInfoId: Int = getColumnIndexOrThrow(_stmt, "designInfoId")
                    val _columnIndexOfLayerId: Int = getColumnIndexOrThrow(_stmt, "layerId")
                    val _columnIndexOfStorageKey: Int = getColumnIndexOrThrow(_stmt, "storageKey")
                    val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
                    val _result: MutableList<UploadPdfEntity> = mutableListOf<UploadPdfEntity>()
                    while (_stmt.step()) {
                        val _item: UploadPdfEntity
                        val _tmpPdfUri: String
                        _tmpPdfUri = _stmt.getText(_columnIndexOfPdfUri)
                        val _tmpDesignInfoId: String
                        _tmpDesignInfoId = _stmt.getText(_columnIndexOfDesignInfoId)
                        val _tmpLayerId: String
                        _tmpLayerId = _stmt.getText(_columnIndexOfLayerId)
                        val _tmpStorageKey: String
                        _tmpStorageKey = _stmt.getText(_columnIndexOfStorageKey)
                        val _tmpIsUploaded: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsUploaded).toInt()
                        _tmpIsUploaded = _tmp != 0
                        _item =
                            UploadPdfEntity(_tmpPdfUri,_tmpDesignInfoId,_tmpLayerId,_tmpStorageKey,_tmpIsUploaded)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            22-> {
                val _connection = p1 as SQLiteConnection
                // The single placeholder is bound before stepping; if no value were bound, SQLite
                // would treat the parameter as NULL and no row would match.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM uploadPdf WHERE isUploaded= ?")
                try {
                    // SQLite parameter indexes start at 1, so the first placeholder is index 1,
                    // not 0.
                    val _argIndex: Int = 1
                    val _tmp: Long = 0
                    // Binding 0 deletes only PDFs whose isUploaded flag is false and keeps the
                    // uploaded ones, the same rule type 17 applies to images.
                    _stmt.bindLong(_argIndex, _tmp)
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            23-> {
                // Types 23 to 26 cast p1 to m2_2 and return one of its properties unchanged; any
                // other argument type throws ClassCastException.
                return (p1 as m2_2).g
            }
            24-> {
                return (p1 as m2_2).c
            }
            25-> {
                return (p1 as m2_2).e
            }
            26-> {
                return (p1 as m2_2).f
            }
            27-> {
                // Returns the base context one wrapper level down, or null when the context is not
                // a ContextWrapper; calling it again on the result walks further down the chain
                // until null.
                val p = p1 as Context
                return if (p is ContextWrapper) {
                    p.baseContext
                } else {
                    null
                }
            }
            28-> {
                val p = p1 as Context
                // Same unwrapping as type 27, so either index gives the same result for the same
                // context.
                return if (p is ContextWrapper) {
                    p.baseContext
                } else {
                    null
                }
            }
            else-> {
                // The extras are only cast, never read, so a non-CreationExtras argument throws,
                // and each call returns a new p_2 built with no arguments.
                p1 as CreationExtras
                return p_2()
            }
        }
    }
}
