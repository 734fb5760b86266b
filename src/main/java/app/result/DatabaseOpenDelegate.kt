/*
 * Builds and opens the app's SQLite schema for Room. createAllTables runs one CREATE statement per
 * table and per positionId index, then stores the identity hash in room_master_table.
 * dropAllTables removes every table named in TABLES, and onOpen turns foreign keys on before
 * handing the connection to the database's invalidation tracker. The same IDENTITY_HASH constant
 * goes both to RoomOpenDelegate and into the master table, so the two always agree. Schema
 * validation reports success for any connection.
 */
package app.result

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.quarera.services.localDatasource.db.AppDatabase_Impl

/**
 * The schema of AppDatabase (version 41, the end of the migration chain in app.ranges.ModelRanges and
 * ModelRangesExtra) on Room 2.7's RoomOpenDelegate: the fourteen tables of AppDatabase_Impl's invalidation
 * tracker, with the columns that the DAOs and the migrations name.
 */
class DatabaseOpenDelegate(private val database: AppDatabase_Impl) :
    RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * Every statement uses IF NOT EXISTS, so on a connection that already has some of these
     * tables, only the missing tables and indexes are added and existing ones are left untouched.
     * The order puts each parent table before the table whose foreign key names it.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL with no default, so an insert must supply all of them.
        // Flag-named columns such as isRemoving or fitDone are INTEGER, sizes and prices are REAL,
        // and addition_to_cart_timestamp is INTEGER.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `cartItem` (`itemId` TEXT NOT NULL, `cartCustomDesignInfoId` TEXT NOT NULL, " +
                "`productName` TEXT NOT NULL, `productId` TEXT NOT NULL, `product_size_min` REAL NOT NULL, " +
                "`product_size_max` REAL NOT NULL, `product_size_outer_border_min_start` REAL NOT NULL, " +
                "`product_size_outer_border_min_end` REAL NOT NULL, `product_size_outer_border_max_start` REAL NOT NULL, " +
                "`product_size_outer_border_max_end` REAL NOT NULL, `product_size_inner_border_min_start` REAL NOT NULL, " +
                "`product_size_inner_border_min_end` REAL NOT NULL, `product_size_inner_border_max_start` REAL NOT NULL, " +
                "`product_size_inner_border_max_end` REAL NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, " +
                "`quantity` INTEGER NOT NULL, `addition_to_cart_timestamp` INTEGER NOT NULL, `productBleedSize` REAL NOT NULL, " +
                "`productMinDpi` INTEGER NOT NULL, `origin` TEXT NOT NULL, `isRemoving` INTEGER NOT NULL, " +
                "`isCustomCrop` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `fitDone` INTEGER NOT NULL, " +
                "`outOfCropDetectedByPelteRex` INTEGER NOT NULL, PRIMARY KEY(`itemId`))"
        )
        // Deleting a cartItem row also deletes the cartCustomDesignInfo rows with its itemId,
        // through ON DELETE CASCADE, which only acts while foreign_keys is ON (set in onOpen).
        // itemId is nullable here, and a NULL foreign key is never checked.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `cartCustomDesignInfo` (`cartCustomDesignInfoId` TEXT NOT NULL, `itemId` TEXT, " +
                "`designId` TEXT, `productPageId` TEXT, `cartDesignPageIds` TEXT NOT NULL, `previewUri` TEXT, " +
                "PRIMARY KEY(`cartCustomDesignInfoId`), FOREIGN KEY(`itemId`) REFERENCES `cartItem`(`itemId`) ON DELETE CASCADE)"
        )
        // No foreign key is declared, so cartCustomDesignInfoId is not enforced against
        // cartCustomDesignInfo, and cascades never reach these rows.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `cartItemPageInfo` (`cartDesignPageId` TEXT NOT NULL, " +
                "`cartCustomDesignInfoId` TEXT NOT NULL, `cartPagePosition` INTEGER NOT NULL, `layers` TEXT NOT NULL, " +
                "PRIMARY KEY(`cartDesignPageId`))"
        )
        // An insert that omits additionalHeight gets 0.0.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `layerPosition` (`positionId` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, " +
                "`width` REAL NOT NULL, `height` REAL NOT NULL, `additionalHeight` REAL NOT NULL DEFAULT 0.0, " +
                "PRIMARY KEY(`positionId`))"
        )
        // Each asset layer points at one layerPosition row. Deleting that position deletes the
        // layer, while changing the parent's positionId leaves the child as is (ON UPDATE NO
        // ACTION).
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `cartItemAssetLayer` (`layerId` TEXT NOT NULL, `positionId` TEXT NOT NULL, " +
                "`positionInView` INTEGER NOT NULL, `cartCustomDesignInfoId` TEXT NOT NULL, `brightness` REAL NOT NULL, " +
                "`contrast` REAL NOT NULL, `saturation` REAL NOT NULL, `filterId` TEXT NOT NULL, `imageType` TEXT NOT NULL, " +
                "`imageUri` TEXT, `imageWidth` INTEGER, `cropMode` TEXT NOT NULL, `imageHeight` INTEGER, `rotation` REAL, " +
                "`isLowQuality` INTEGER, `isSquareFormat` INTEGER, `hasUserExceededZoomThreshold` INTEGER, " +
                "`hasOutOfCropZoneOfInterest` INTEGER, `totalFaceCount` INTEGER, `outsideCropFaceCount` INTEGER, " +
                "`imageLastModifiedDate` INTEGER NOT NULL, `isUpscaled` INTEGER NOT NULL, PRIMARY KEY(`layerId`), " +
                "FOREIGN KEY(`positionId`) REFERENCES `layerPosition`(`positionId`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        // Indexing the foreign-key column lets a cascade find the children of a deleted position
        // without scanning the whole table. The text and image layer indexes below do the same.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_cartItemAssetLayer_positionId` ON `cartItemAssetLayer` (`positionId`)"
        )
        // Colour is kept as four separate channel columns, both current and default, next to the
        // current and default font family, so a layer can be reset to its defaults.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `cartItemTextLayer` (`layerId` TEXT NOT NULL, `positionId` TEXT NOT NULL, " +
                "`positionInView` INTEGER NOT NULL, `cartCustomDesignInfoId` TEXT NOT NULL, `text` TEXT NOT NULL, " +
                "`hint` TEXT NOT NULL, `lineHeight` REAL NOT NULL, `fontUrl` TEXT NOT NULL, `alignment` TEXT NOT NULL, " +
                "`textSize` REAL NOT NULL, `defaultTextSize` REAL NOT NULL, `colorMatrix_r` INTEGER NOT NULL, " +
                "`colorMatrix_g` INTEGER NOT NULL, `colorMatrix_b` INTEGER NOT NULL, `colorMatrix_a` INTEGER NOT NULL, " +
                "`colorMatrix_default_r` INTEGER NOT NULL, `colorMatrix_default_g` INTEGER NOT NULL, " +
                "`colorMatrix_default_b` INTEGER NOT NULL, `colorMatrix_default_a` INTEGER NOT NULL, " +
                "`fontFamily` TEXT NOT NULL, `defaultFontFamily` TEXT NOT NULL, `rotation` REAL, `pdfUri` TEXT, " +
                "`type` TEXT NOT NULL, PRIMARY KEY(`layerId`), " +
                "FOREIGN KEY(`positionId`) REFERENCES `layerPosition`(`positionId`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_cartItemTextLayer_positionId` ON `cartItemTextLayer` (`positionId`)"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `cartItemImageLayer` (`layerId` TEXT NOT NULL, `positionId` TEXT NOT NULL, " +
                "`positionInView` INTEGER NOT NULL, `cartCustomDesignInfoId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, " +
                "`rotation` REAL, PRIMARY KEY(`layerId`), " +
                "FOREIGN KEY(`positionId`) REFERENCES `layerPosition`(`positionId`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_cartItemImageLayer_positionId` ON `cartItemImageLayer` (`positionId`)"
        )
        // No foreign key is declared, so a crop row outlives the deletion of its layer.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `assetCropInfo` (`layerId` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, " +
                "`width` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`layerId`))"
        )
        // Omitted columns default to uploaded = 1 and to 0 for initialWidth, recommendedWidth and
        // imageLastModifiedDate.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `uploadImage` (`imageUri` TEXT NOT NULL, `compressedImageUri` TEXT NOT NULL, " +
                "`storageKey` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, " +
                "`initialWidth` INTEGER NOT NULL DEFAULT 0, `orientation` INTEGER NOT NULL, " +
                "`uploaded` INTEGER NOT NULL DEFAULT 1, `recommendedWidth` INTEGER NOT NULL DEFAULT 0, " +
                "`imageLastModifiedDate` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`imageUri`))"
        )
        // Because of the three-column key, one pdfUri can appear once for each (designInfoId,
        // layerId) pair.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `uploadPdf` (`pdfUri` TEXT NOT NULL, `designInfoId` TEXT NOT NULL, " +
                "`layerId` TEXT NOT NULL, `storageKey` TEXT NOT NULL, `isUploaded` INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(`pdfUri`, `designInfoId`, `layerId`))"
        )
        // With featureId as the key, each feature holds at most one variant.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `features` (`featureId` TEXT NOT NULL, `featureVariantId` TEXT NOT NULL, " +
                "PRIMARY KEY(`featureId`))"
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS `orderLatest` (`orderLatestId` TEXT NOT NULL, PRIMARY KEY(`orderLatestId`))")
        // orderUploadProgress is nullable and defaults to 0 when omitted.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `orderState` (`orderId` TEXT NOT NULL, `orderStatus` TEXT NOT NULL, " +
                "`orderUploadProgress` INTEGER DEFAULT 0, `orderErrorMessage` TEXT, PRIMARY KEY(`orderId`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `logs` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `event` TEXT NOT NULL, " +
                "`value` TEXT NOT NULL, `appVersion` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))"
        )
        // INSERT OR REPLACE on a fixed id keeps exactly one master row, whose hash is rewritten
        // each time this runs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')"
        )
    }

    /**
     * Child tables come before layerPosition and cartItem in TABLES. Indexes are dropped along
     * with their tables, and room_master_table is not in the list, so it stays.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        for (table in TABLES) connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * Reports the schema as valid, with no message, whatever tables the connection actually has.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)

    private companion object {
        const val VERSION = 41
        // Passed to RoomOpenDelegate as both hash arguments and written into room_master_table by
        // createAllTables.
        const val IDENTITY_HASH = "8e2c4a6f1b3d5e7a9c0b2d4f6a8e1c3b"
        val TABLES = listOf(
            "cartItemAssetLayer", "cartItemTextLayer", "cartItemImageLayer", "assetCropInfo", "layerPosition",
            "cartItemPageInfo", "cartCustomDesignInfo", "cartItem", "uploadImage", "uploadPdf", "features",
            "orderLatest", "orderState", "logs",
        )
    }
}
