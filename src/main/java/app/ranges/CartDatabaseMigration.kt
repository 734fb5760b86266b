/*
 * Applies one step of a Room schema migration, chosen by migrationVersion rather than by the start
 * and end versions handed to Migration. Each branch runs raw SQL on the open database: most add
 * columns, some drop or recreate tables, and step 6 copies data between tables and rebuilds
 * cartItem. The caller must pair each migrationVersion with the matching start and end versions,
 * since this class never checks them.
 */
package app.ranges

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * start and end only go to Migration; migrationVersion alone picks the SQL, so a wrong value runs
 * another step's statements.
 */
class CartDatabaseMigration(start : Int, end : Int, private val migrationVersion: Int) : Migration(start, end) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Any value outside 0 to 11, negative ones included, falls to the else branch.
        @Suppress("MagicNumber") // should contains the code for every migration step
        when (migrationVersion) {
            // SQLite only allows adding a NOT NULL column when it has a default, so existing rows
            // get 0 here and in the similar steps below.
            0 -> db.execSQL("ALTER TABLE `cartItem` ADD COLUMN `isViewed` INTEGER NOT NULL DEFAULT 0")
            1 -> {
                // These three columns are nullable and have no default, so every existing row gets
                // NULL in them.
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `hasOutOfCropZoneOfInterest` INTEGER")
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `totalFaceCount` INTEGER")
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `outsideCropFaceCount` INTEGER")
            }
            2 -> {
                // fitDone and outOfCropDetectedByPelteRex both default to 0 for carts already
                // stored.
                db.execSQL("ALTER TABLE `cartItem` ADD COLUMN `fitDone` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `cartItem` ADD COLUMN `outOfCropDetectedByPelteRex` INTEGER NOT NULL DEFAULT 0")
            }
            3 -> db.execSQL("ALTER TABLE `logs` ADD COLUMN `appVersion` INTEGER NOT NULL DEFAULT 0")
            4 -> {
                // IF EXISTS lets this step run even when the table was never created.
                db.execSQL("DROP TABLE IF EXISTS `preselectedItems`")
                db.execSQL("ALTER TABLE `cartItem` ADD COLUMN `isUpscaled` INTEGER NOT NULL DEFAULT 0")
            }
            5 -> {
                // Existing rows get 0.0 for each of the four outer border values.
                db.execSQL("ALTER TABLE cartItem ADD COLUMN product_size_outer_border_min_start REAL DEFAULT 0.0 NOT NULL")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN product_size_outer_border_min_end REAL DEFAULT 0.0 NOT NULL")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN product_size_outer_border_max_start REAL DEFAULT 0.0 NOT NULL")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN product_size_outer_border_max_end REAL  DEFAULT 0.0 NOT NULL")
            }
            // Moves image_last_modified_date and isUpscaled from cartItem onto cartItemAssetLayer,
            // then rebuilds cartItem without them; the copy must run before the old table is
            // dropped or the values are lost.
            6 -> {
                // Add new columns to the cartItemAssetLayer table
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `imageLastModifiedDate` INTEGER NOT NULL DEFAULT 0")
                // Both columns start at 0; the two updates below overwrite that only for layers
                // whose cartCustomDesignInfoId matches a cartItem, since the WHERE EXISTS keeps
                // the sub-query from putting NULL into these NOT NULL columns.
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `isUpscaled` INTEGER NOT NULL DEFAULT 0")

                // Update the new columns using a sub-query
                db.execSQL(
                    """
                UPDATE `cartItemAssetLayer`
                SET `imageLastModifiedDate` = (
                  SELECT `image_last_modified_date`
                  FROM `cartItem`
                  WHERE `cartItem`.`cartCustomDesignInfoId` = `cartItemAssetLayer`.`cartCustomDesignInfoId`
                )
                WHERE EXISTS (
                  SELECT 1 FROM `cartItem`
                  WHERE `cartItem`.`cartCustomDesignInfoId` = `cartItemAssetLayer`.`cartCustomDesignInfoId`
                )
            """.trimIndent()
                )
                // If several cartItem rows share one cartCustomDesignInfoId, the scalar sub-query
                // takes whichever row SQLite returns first.
                db.execSQL(
                    """
                UPDATE `cartItemAssetLayer`
                SET `isUpscaled` = (
                  SELECT `isUpscaled`
                  FROM `cartItem`
                  WHERE `cartItem`.`cartCustomDesignInfoId` = `cartItemAssetLayer`.`cartCustomDesignInfoId`
                )
                WHERE EXISTS (
                  SELECT 1 FROM `cartItem`
                  WHERE `cartItem`.`cartCustomDesignInfoId` = `cartItemAssetLayer`.`cartCustomDesignInfoId`
                )
            """.trimIndent()
                )

                // Foreign key checks are turned off so that dropping and recreating cartItem does
                // not trip constraints from tables that reference it, and are turned back on at
                // the end of the step. The INSERT below selects the outer and inner border
                // columns, fitDone and outOfCropDetectedByPelteRex, so cartItem must already have
                // all of them when this step runs.
                db.execSQL("PRAGMA foreign_keys = OFF")
                // Create a new temporary table with the desired schema
                db.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `cartItem_new` (
                  `itemId` TEXT NOT NULL,
                  `cartCustomDesignInfoId` TEXT NOT NULL,
                  `productName` TEXT NOT NULL,
                  `productId` TEXT NOT NULL,
                  `product_size_min` REAL NOT NULL,
                  `product_size_max` REAL NOT NULL,
                  `product_size_outer_border_min_start` REAL NOT NULL,
                  `product_size_outer_border_min_end` REAL NOT NULL,
                  `product_size_outer_border_max_start` REAL NOT NULL,
                  `product_size_outer_border_max_end` REAL NOT NULL,
                  `product_size_inner_border_min_start` REAL NOT NULL,
                  `product_size_inner_border_min_end` REAL NOT NULL,
                  `product_size_inner_border_max_start` REAL NOT NULL,
                  `product_size_inner_border_max_end` REAL NOT NULL,
                  `price` REAL NOT NULL,
                  `currency` TEXT NOT NULL,
                  `quantity` INTEGER NOT NULL,
                  `addition_to_cart_timestamp` INTEGER NOT NULL,
                  `productBleedSize` REAL NOT NULL,
                  `productMinDpi` INTEGER NOT NULL,
                  `origin` TEXT NOT NULL,
                  `isRemoving` INTEGER NOT NULL,
                  `isCustomCrop` INTEGER NOT NULL,
                  `isViewed` INTEGER NOT NULL,
                  `fitDone` INTEGER NOT NULL,
                  `outOfCropDetectedByPelteRex` INTEGER NOT NULL,
                  PRIMARY KEY(`itemId`)
                )
            """.trimIndent()
                )

                // Copy content from the old table to the new table using explicit column names
                db.execSQL(
                    """
                INSERT INTO `cartItem_new` (
                  `itemId`, `cartCustomDesignInfoId`, `productName`, `productId`,
                  `product_size_min`, `product_size_max`,
                  `product_size_outer_border_min_start`, `product_size_outer_border_min_end`,
                  `product_size_outer_border_max_start`, `product_size_outer_border_max_end`,
                  `product_size_inner_border_min_start`, `product_size_inner_border_min_end`,
                  `product_size_inner_border_max_start`, `product_size_inner_border_max_end`,
                  `price`, `currency`, `quantity`, `addition_to_cart_timestamp`,
                  `productBleedSize`, `productMinDpi`, `origin`,
                  `isRemoving`, `isCustomCrop`, `isViewed`,
                  `fitDone`, `outOfCropDetectedByPelteRex`
                )
                SELECT
                  `itemId`, `cartCustomDesignInfoId`, `productName`, `productId`,
                  `product_size_min`, `product_size_max`,
                  `product_size_outer_border_min_start`, `product_size_outer_border_min_end`,
                  `product_size_outer_border_max_start`, `product_size_outer_border_max_end`,
                  `product_size_inner_border_min_start`, `product_size_inner_border_min_end`,
                  `product_size_inner_border_max_start`, `product_size_inner_border_max_end`,
                  `price`, `currency`, `quantity`, `addition_to_cart_timestamp`,
                  `productBleedSize`, `productMinDpi`, `origin`,
                  `isRemoving`, `isCustomCrop`, `isViewed`,
                  `fitDone`, `outOfCropDetectedByPelteRex`
                FROM `cartItem`
            """.trimIndent()
                )

                // Drop the old table
                db.execSQL("DROP TABLE `cartItem`")

                // Rename the new table to the old table name
                db.execSQL("ALTER TABLE `cartItem_new` RENAME TO `cartItem`")
                db.execSQL("PRAGMA foreign_keys = ON")
            }
            // Existing upload rows get orientation 0.
            7 -> db.execSQL("ALTER TABLE uploadImage ADD COLUMN orientation INTEGER DEFAULT 0 NOT NULL")
            8 -> {
                // Dropping and recreating uploadImage discards all its existing rows; the new
                // table keys rows by imagePath.
                db.execSQL("DROP TABLE uploadImage")
                db.execSQL("CREATE TABLE uploadImage (imagePath TEXT NOT NULL, storageKey TEXT NOT NULL, width INTEGER NOT NULL, height INTEGER NOT NULL, orientation INTEGER NOT NULL, PRIMARY KEY(imagePath) )")
            }
            9 -> db.execSQL("ALTER TABLE cartItem ADD COLUMN origin TEXT DEFAULT '' NOT NULL")
            // Default 1 marks every image already in the table as uploaded.
            10 -> db.execSQL("ALTER TABLE uploadImage ADD COLUMN uploaded INTEGER DEFAULT 1 NOT NULL")
            // IF NOT EXISTS makes this step a no-op when the table is already present.
            11 -> db.execSQL("CREATE TABLE IF NOT EXISTS orderLatest (orderLatestId TEXT NOT NULL, PRIMARY KEY(orderLatestId))")
            else -> {
                // Reached for any migrationVersion not listed above; it adds the four inner border
                // columns, each 0.0 on existing rows.
                db.execSQL("ALTER TABLE cartItem ADD COLUMN product_size_inner_border_min_start REAL DEFAULT 0.0 NOT NULL")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN product_size_inner_border_min_end REAL DEFAULT 0.0 NOT NULL")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN product_size_inner_border_max_start REAL DEFAULT 0.0 NOT NULL")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN product_size_inner_border_max_end REAL DEFAULT 0.0 NOT NULL")
            }
        }
    }
}
