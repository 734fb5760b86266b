/*
 * Upgrades the app's Room SQLite schema one step at a time, with a single class whose `step` value
 * picks which block of SQL `migrate` runs. Each instance pairs one step with the start and end
 * version it is registered for, and Room calls `migrate` on the path between the installed version
 * and the target. Steps build on earlier ones: later blocks read or alter tables and columns that
 * earlier steps created, so the step order must match the version order. Several steps rebuild a
 * table by creating a copy with the wanted shape, copying rows, dropping the original and renaming
 * the copy, because SQLite's ALTER TABLE cannot change primary keys, nullability or drop columns.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The step number is separate from the version numbers: whoever constructs the instance decides
 * which step runs for which version range, and nothing here checks that they agree.
 */
class VersionedMigration(startVersion: Int, endVersion: Int, private val step: Int) :
    Migration(startVersion, endVersion) {

    /**
     * Runs only the SQL for `step`; an unlisted step value, such as 29 or a negative one, falls
     * through to the final `else` branch.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Blocks run statement by statement in the order written, and later statements in a block
        // often depend on tables or columns created just above them.
        when (step) {
            0 -> {
                // The DEFAULT 0 lets SQLite add a NOT NULL column to a table that already has
                // rows; each existing row reads 0 for width and height.
                db.execSQL("ALTER TABLE imageCache ADD COLUMN imageWidth INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE imageCache ADD COLUMN imageHeight INTEGER DEFAULT 0 NOT NULL")
            }
            1 -> {
                // Empties the cache table but keeps its schema.
                db.execSQL("DELETE FROM imageCache")
            }
            2 -> {
                // Rebuilds imageCache to add a composite primary key on (originalImageUri,
                // imageCacheFileDirName), which SQLite cannot add with ALTER TABLE; the width and
                // height columns lose the DEFAULT 0 from step 0.
                db.execSQL(
                    "CREATE TABLE new_imageCache (\n" +
                            "    originalImageUri TEXT NOT NULL,\n" +
                            "    imageCacheUri TEXT NOT NULL,\n" +
                            "    imageCacheFileName TEXT NOT NULL,\n" +
                            "    imageCacheFileDirName TEXT NOT NULL,\n" +
                            "    imageWidth INTEGER NOT NULL,\n" +
                            "    imageHeight INTEGER NOT NULL,\n" +
                            "    PRIMARY KEY (originalImageUri, imageCacheFileDirName)\n" +
                            ")"
                )
                // The copy names columns explicitly on both sides, so the old table's column order
                // does not matter; two rows with the same URI and directory would violate the new
                // key and abort the insert.
                db.execSQL(
                    "INSERT INTO new_imageCache (\n" +
                            "    originalImageUri,\n" +
                            "    imageCacheUri,\n" +
                            "    imageCacheFileName,\n" +
                            "    imageCacheFileDirName,\n" +
                            "    imageWidth,\n" +
                            "    imageHeight\n" +
                            ")\n" +
                            "SELECT \n" +
                            "    originalImageUri,\n" +
                            "    imageCacheUri,\n" +
                            "    imageCacheFileName,\n" +
                            "    imageCacheFileDirName,\n" +
                            "    imageWidth,\n" +
                            "    imageHeight\n" +
                            "FROM imageCache"
                )
                // Dropping before renaming frees the name imageCache for the copy.
                db.execSQL("DROP TABLE imageCache")
                db.execSQL("ALTER TABLE new_imageCache RENAME TO imageCache")
            }
            3 -> {
                // IF NOT EXISTS makes this a no-op when the table is already present.
                db.execSQL("CREATE TABLE IF NOT EXISTS preselectedItems(id TEXT NOT NULL, imagePath TEXT NOT NULL, width INTEGER NOT NULL, height INTEGER NOT NULL, timestamp INTEGER NOT NULL, origin TEXT NOT NULL, PRIMARY KEY(id))")
            }
            4 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS orderState (orderId TEXT NOT NULL, orderStatus TEXT NOT NULL, PRIMARY KEY(orderId)) ")
            }
            5 -> {
                //empty
            }
            6 -> {
                // The old uploadImage rows are discarded rather than copied; DROP TABLE without IF
                // EXISTS fails if the table is absent.
                db.execSQL("DROP TABLE uploadImage")
                db.execSQL("CREATE TABLE uploadImage  (imagePath TEXT NOT NULL, storageKey TEXT NOT NULL, width INTEGER NOT NULL, height INTEGER NOT NULL, orientation INTEGER NOT NULL, uploaded INTEGER DEFAULT 1 NOT NULL, PRIMARY KEY(imagePath) )")
            }
            7 -> {
                // Both columns are nullable with no default, so existing rows get NULL.
                db.execSQL("ALTER TABLE preselectedItems ADD COLUMN remoteId TEXT")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN remoteId TEXT")
            }
            8 -> {
                // Creates the logs table, keyed by a text id.
                db.execSQL("CREATE TABLE IF NOT EXISTS logs (id TEXT NOT NULL,timestamp INTEGER NOT NULL,event TEXT NOT NULL,value TEXT NOT NULL,PRIMARY KEY(id))")
            }
            9 -> {
                // Existing cart rows start with isRemoving = 0.
                db.execSQL("ALTER TABLE cartItem ADD COLUMN isRemoving INTEGER DEFAULT 0 NOT NULL")
            }
            10 -> {
                // orderUploadProgress has a default of 0 but is not NOT NULL, so later writes may
                // still store NULL; orderErrorMessage starts as NULL.
                db.execSQL("ALTER TABLE orderState ADD COLUMN orderUploadProgress INTEGER DEFAULT 0")
                db.execSQL("ALTER TABLE orderState ADD COLUMN orderErrorMessage TEXT")
            }
            11 -> {
                // Replaces uploadImage again with a table keyed by imageUri; as in step 6, no rows
                // are carried over.
                db.execSQL("DROP TABLE uploadImage")
                db.execSQL("CREATE TABLE uploadImage  (imageUri TEXT NOT NULL, compressedImageUri TEXT NOT NULL, storageKey TEXT NOT NULL, width INTEGER NOT NULL, height INTEGER NOT NULL, orientation INTEGER NOT NULL, uploaded INTEGER DEFAULT 1 NOT NULL, recommendedWidth INTEGER DEFAULT 0 NOT NULL, initialWidth INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(imageUri))")
            }
            12 -> {
                // Existing rows receive a bleed size of 0 and a minimum DPI of 0.
                db.execSQL("ALTER TABLE cartItem ADD COLUMN productBleedSize REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN productMinDpi INTEGER NOT NULL DEFAULT 0")
            }
            13 -> {
                // Rebuilds cartItem around a new text primary key itemId; only the listed columns
                // survive, so columns added in steps 7, 9 and 12 are not part of the new table.
                db.execSQL("CREATE TABLE `new_cart_item_table`(itemId TEXT NOT NULL, imagePath TEXT NOT NULL, productName TEXT NOT NULL, productId TEXT NOT NULL, product_size_min REAL NOT NULL, product_size_max REAL NOT NULL, price REAL NOT NULL, currency TEXT NOT NULL, quantity INTEGER NOT NULL, addition_to_cart_timestamp INTEGER NOT NULL, image_width INTEGER NOT NULL, image_height INTEGER NOT NULL, PRIMARY KEY(itemId) )")
                // The SELECT copies imagePath into both itemId and imagePath, so each existing
                // item's new id equals its old image path, for example path "a.jpg" gives itemId
                // "a.jpg".
                db.execSQL("INSERT INTO `new_cart_item_table`( itemId, imagePath, productName, productId, product_size_min, product_size_max, price, currency, quantity, addition_to_cart_timestamp, image_width, image_height)SELECT imagePath, imagePath, productName, productId, product_size_min, product_size_max, price, currency, quantity, addition_to_cart_timestamp, image_width, image_height FROM cartItem")
                // The crop table is rebuilt keyed by cartItemId instead of an image path.
                db.execSQL("CREATE TABLE `new_cart_item_crop_info_table`(cartItemId TEXT NOT NULL, x REAL NOT NULL, y REAL NOT NULL, width REAL NOT NULL, height REAL NOT NULL, PRIMARY KEY(cartItemId) )")
                // cartItemImagePath feeds cartItemId, which stays consistent with the item rebuild
                // above because each itemId was also set from the image path.
                db.execSQL("INSERT INTO `new_cart_item_crop_info_table`( cartItemId, x, y, width, height) SELECT cartItemImagePath, x, y, width, height FROM cartItemCropInfo")
                // Both old tables are dropped only after their rows were copied into the new
                // tables, and each copy is then renamed to the freed name.
                db.execSQL("DROP TABLE cartItem")
                db.execSQL("ALTER TABLE new_cart_item_table RENAME TO cartItem")
                db.execSQL("DROP TABLE cartItemCropInfo")
                db.execSQL("ALTER TABLE new_cart_item_crop_info_table RENAME TO cartItemCropInfo")
            }
            14 -> {
                // Both columns are NOT NULL with DEFAULT 0, so every existing row reads 0.
                db.execSQL("ALTER TABLE uploadImage ADD COLUMN imageLastModifiedDate INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE cartItem ADD COLUMN image_last_modified_date INTEGER NOT NULL DEFAULT 0")
            }
            15->{
                // Empties the cart, preselection, crop and upload tables while keeping their
                // schemas.
                db.execSQL("DELETE FROM preselectedItems")
                db.execSQL("DELETE FROM cartItem")
                db.execSQL("DELETE FROM cartItemCropInfo")
                db.execSQL("DELETE FROM uploadImage")
            }
            16->{
                // Nullable link from a cart item to its custom design; existing items get NULL.
                db.execSQL("ALTER TABLE cartItem ADD COLUMN cartCustomDesignInfoId TEXT ")
                // Design info rows cascade-delete with their cart item through the foreign key on
                // itemId.
                db.execSQL("CREATE TABLE IF NOT EXISTS cartCustomDesignInfo (\n" +
                        "    cartCustomDesignInfoId TEXT PRIMARY KEY NOT NULL,\n" +
                        "    itemId TEXT,\n" +
                        "    designId TEXT NOT NULL,\n" +
                        "    productPageId TEXT NOT NULL,\n" +
                        "    productCategoryId TEXT NOT NULL,\n" +
                        "    format TEXT NOT NULL,\n" +
                        "    productName TEXT NOT NULL,\n" +
                        "    cartDesignPageIds TEXT NOT NULL,\n" +
                        "    previewUri TEXT NOT NULL,\n" +
                        "    FOREIGN KEY(itemId) REFERENCES cartItem(itemId) ON DELETE CASCADE\n" +
                        "\n" +
                        ")")
                // Pages refer to their design by cartCustomDesignInfoId, with no foreign key
                // declared on it.
                db.execSQL("    CREATE TABLE IF NOT EXISTS cartItemPageInfo (\n" +
                        "    cartDesignPageId TEXT PRIMARY KEY NOT NULL,\n" +
                        "    cartCustomDesignInfoId TEXT NOT NULL,\n" +
                        "    layers TEXT NOT NULL,\n" +
                        "    cartPagePosition INTEGER NOT NULL\n" +
                        ")")
                // The layer tables declare foreign keys to layerPosition before that table is
                // created below; SQLite accepts this because the parent table is looked up when
                // rows are written, not at CREATE TABLE time.
                db.execSQL("CREATE TABLE IF NOT EXISTS cartItemAssetLayer (\n" +
                        "    layerId TEXT PRIMARY KEY NOT NULL,\n" +
                        "    positionId TEXT NOT NULL,\n" +
                        "    positionInView INTEGER NOT NULL,\n" +
                        "    cartCustomDesignInfoId TEXT NOT NULL,\n" +
                        "    brightness REAL NOT NULL,\n" +
                        "    contrast REAL NOT NULL,\n" +
                        "    saturation REAL NOT NULL,\n" +
                        "    filterId TEXT NOT NULL,\n" +
                        "    imageUri TEXT ,\n" +
                        "    imageType TEXT NOT NULL ,\n" +
                        "    imageWidth INTEGER ,\n" +
                        "    imageHeight INTEGER ,\n" +
                        "    FOREIGN KEY(positionId) REFERENCES layerPosition(positionId) ON DELETE CASCADE ON UPDATE NO ACTION\n" +
                        ")")
                // An index on the child column of each foreign key lets SQLite find layers by
                // positionId, which cascading deletes from layerPosition need.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_cartItemAssetLayerpositionId ON cartItemAssetLayer (positionId)")
                // Text layers store their colour as four separate integer channel columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS cartItemTextLayer (\n" +
                        "    layerId TEXT PRIMARY KEY NOT NULL,\n" +
                        "    positionId TEXT NOT NULL,\n" +
                        "    positionInView INTEGER NOT NULL,\n" +
                        "    cartCustomDesignInfoId TEXT NOT NULL,\n" +
                        "    text TEXT NOT NULL,\n" +
                        "    alignment TEXT NOT NULL,\n" +
                        "    textSize REAL NOT NULL,\n" +
                        "    lineHeight REAL NOT NULL,\n" +
                        "    fontFamily TEXT NOT NULL,\n" +
                        "    fontUrl TEXT NOT NULL,\n" +
                        "    hint TEXT NOT NULL,\n" +
                        "    colorMatrix_r INTEGER NOT NULL,\n" +
                        "    colorMatrix_g INTEGER NOT NULL,\n" +
                        "    colorMatrix_b INTEGER NOT NULL,\n" +
                        "    colorMatrix_a INTEGER NOT NULL,\n" +
                        "    FOREIGN KEY(positionId) REFERENCES layerPosition(positionId) ON DELETE CASCADE\n" +
                        ")")
                // Same index pattern as for asset layers, on the positionId foreign key.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_cartItemTextLayerpositionId ON cartItemTextLayer (positionId)")
                // Image layers hold only a URL besides the shared position and design columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS cartItemImageLayer (\n" +
                        "    layerId TEXT PRIMARY KEY NOT NULL,\n" +
                        "    positionId TEXT NOT NULL,\n" +
                        "    positionInView INTEGER NOT NULL,\n" +
                        "    cartCustomDesignInfoId TEXT NOT NULL,\n" +
                        "    imageUrl TEXT NOT NULL,\n" +
                        "    FOREIGN KEY(positionId) REFERENCES layerPosition(positionId) ON DELETE CASCADE\n" +
                        ")")
                // Indexes positionId for the image layers, as for the other two layer tables.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_cartItemImageLayerpositionId ON cartItemImageLayer (positionId)")
                // Shared by all three layer tables through positionId; deleting a position
                // cascades to the layers that use it.
                db.execSQL("CREATE TABLE IF NOT EXISTS layerPosition (\n" +
                        "    positionId TEXT PRIMARY KEY NOT NULL,\n" +
                        "    x REAL NOT NULL,\n" +
                        "    y REAL NOT NULL,\n" +
                        "    width REAL NOT NULL,\n" +
                        "    height REAL NOT NULL\n" +
                        ")")
                // Crop rectangles keyed by layerId, one row per layer.
                db.execSQL("""
            CREATE TABLE IF NOT EXISTS `assetCropInfo` (
                `layerId` TEXT NOT NULL, 
                `x` REAL NOT NULL, 
                `y` REAL NOT NULL, 
                `width` REAL NOT NULL, 
                `height` REAL NOT NULL, 
                PRIMARY KEY(`layerId`)
            )
            """
                )
            }
            17->{
                // rotation is nullable with no default, so existing layers read NULL.
                db.execSQL("ALTER TABLE cartItemAssetLayer ADD COLUMN rotation REAL")
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN rotation REAL")
                db.execSQL("ALTER TABLE cartItemImageLayer ADD COLUMN rotation REAL")

            }
            18->{
                // Existing text layers get type 'text' from the default and a NULL pdfUri.
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN pdfUri TEXT")
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN type TEXT DEFAULT 'text' NOT NULL")
            }
            19->{
                // A PDF upload is identified by the triple of PDF URI, design and layer;
                // isUploaded starts at 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS uploadPdf (\n" +
                        "    pdfUri TEXT NOT NULL,\n" +
                        "    designInfoId TEXT NOT NULL,\n" +
                        "    layerId TEXT NOT NULL,\n" +
                        "    storageKey TEXT NOT NULL,\n" +
                        "    isUploaded INTEGER NOT NULL DEFAULT 0,\n" +
                        "    PRIMARY KEY (pdfUri, designInfoId, layerId)\n" +
                        ")")
            }
            20->{
                // Four NOT NULL channel columns with default 0 are added one statement each, since
                // SQLite's ALTER TABLE adds a single column per statement.
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN colorMatrix_default_r INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN colorMatrix_default_g INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN colorMatrix_default_b INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN colorMatrix_default_a INTEGER DEFAULT 0 NOT NULL")
            }
            21->{
                // Existing text layers get a default text size of 0.
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN defaultTextSize REAL DEFAULT 0 NOT NULL")
            }
            22->{
                // Existing text layers receive an empty default font family.
                db.execSQL("ALTER TABLE cartItemTextLayer ADD COLUMN defaultFontFamily TEXT NOT NULL DEFAULT ''")
            }
            23->{
                // additionalHeight is later used by step 28, which tries to insert into it and
                // falls back if it is missing.
                db.execSQL("ALTER TABLE layerPosition ADD COLUMN additionalHeight REAL DEFAULT 0.0 NOT NULL")
            }
            24->{
                // One row per featureId, holding the variant id stored for it.
                db.execSQL("CREATE TABLE IF NOT EXISTS features (featureId TEXT NOT NULL,featureVariantId TEXT NOT NULL, PRIMARY KEY(featureId))")
            }
            25 -> {

                // 1. Create the new table with correct structure
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS `cartItem_new` (
                        `itemId` TEXT NOT NULL,
                        `cartCustomDesignInfoId` TEXT,
                        `imagePath` TEXT NOT NULL,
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
                        `image_width` INTEGER NOT NULL,
                        `image_height` INTEGER NOT NULL,
                        `image_last_modified_date` INTEGER NOT NULL,
                        `productBleedSize` REAL NOT NULL,
                        `productMinDpi` INTEGER NOT NULL,
                        `origin` TEXT NOT NULL,
                        `isRemoving` INTEGER NOT NULL,
                        PRIMARY KEY(`itemId`)
                    )
                """.trimIndent()
                )

                // 2. Copy data
                db.execSQL("""
                    INSERT INTO `cartItem_new` (
                        `itemId`, `cartCustomDesignInfoId`, `imagePath`, `productName`, `productId`,
                        `product_size_min`, `product_size_max`,
                        `product_size_outer_border_min_start`, `product_size_outer_border_min_end`,
                        `product_size_outer_border_max_start`, `product_size_outer_border_max_end`,
                        `product_size_inner_border_min_start`, `product_size_inner_border_min_end`,
                        `product_size_inner_border_max_start`, `product_size_inner_border_max_end`,
                        `price`, `currency`, `quantity`, `addition_to_cart_timestamp`,
                        `image_width`, `image_height`, `image_last_modified_date`,
                        `productBleedSize`, `productMinDpi`, `origin`, `isRemoving`
                    )
                    SELECT
                        `itemId`, `cartCustomDesignInfoId`, `imagePath`, `productName`, `productId`,
                        `product_size_min`, `product_size_max`,
                        `product_size_outer_border_min_start`, `product_size_outer_border_min_end`,
                        `product_size_outer_border_max_start`, `product_size_outer_border_max_end`,
                        `product_size_inner_border_min_start`, `product_size_inner_border_min_end`,
                        `product_size_inner_border_max_start`, `product_size_inner_border_max_end`,
                        `price`, `currency`, `quantity`, `addition_to_cart_timestamp`,
                        `image_width`, `image_height`, `image_last_modified_date`,
                        `productBleedSize`, `productMinDpi`, `origin`, `isRemoving`
                    FROM `cartItem`
                """.trimIndent()
                )

                // 3. Swap tables
                db.execSQL("DROP TABLE `cartItem`")
                // Only the listed columns survive the rebuild, so a remoteId column on cartItem is
                // not carried into the new table.
                db.execSQL("ALTER TABLE `cartItem_new` RENAME TO `cartItem`")

                // PART 2: Migrate preselectedItems table
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS `preselectedItems_new` (
                        `id` TEXT NOT NULL,
                        `imagePath` TEXT NOT NULL,
                        `width` INTEGER NOT NULL,
                        `height` INTEGER NOT NULL,
                        `timestamp` INTEGER NOT NULL,
                        `origin` TEXT NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent()
                )

                // 2. Copy data from old table to new table
                db.execSQL("""
                    INSERT INTO `preselectedItems_new` (
                        `id`, `imagePath`,
                        `width`, `height`,
                        `timestamp`, `origin`
                    )
                    SELECT
                        `id`, `imagePath`,
                        `width`, `height`,
                        `timestamp`, `origin`
                    FROM `preselectedItems`
                """.trimIndent()
                )

                // 3. Drop the original table
                db.execSQL("DROP TABLE `preselectedItems`")

                // 4. Rename the new table to original name
                db.execSQL("ALTER TABLE `preselectedItems_new` RENAME TO `preselectedItems`")


            }
            26 -> {
                // IF EXISTS lets this run whether or not cartRecovery was ever created.
                db.execSQL("DROP TABLE IF EXISTS `cartRecovery`")
            }
            27 -> {
                // Add cropMode column to cartItem table
                db.execSQL("ALTER TABLE `cartItem` ADD COLUMN `cropMode` TEXT NOT NULL DEFAULT 'FILL'")
                // Add isCustomCrop column to cartItem table
                db.execSQL("ALTER TABLE `cartItem` ADD COLUMN `isCustomCrop` INTEGER NOT NULL DEFAULT '0'")
            }
            
            // Moves cart items from the flat image-and-crop model to the design/page/layer model,
            // then strips the old image and crop fields and reshapes design info; later statements
            // depend on values written by earlier ones.
            28 -> {
                // 1. Fix cartCustomDesignInfo table
                // Change productPageId from NOT NULL to nullable
                db.execSQL("""
        CREATE TABLE cartCustomDesignInfo_new (
          `cartCustomDesignInfoId` TEXT NOT NULL PRIMARY KEY,
          `itemId` TEXT,
          `designId` TEXT NOT NULL,
          `productPageId` TEXT,
          `productCategoryId` TEXT NOT NULL,
          `format` TEXT NOT NULL,
          `productName` TEXT NOT NULL,
          `cartDesignPageIds` TEXT NOT NULL,
          `previewUri` TEXT NOT NULL,
          FOREIGN KEY(`itemId`) REFERENCES `cartItem`(`itemId`) ON DELETE CASCADE
        )
      """)

                // SELECT * maps columns by position, so this copy is correct only while the old
                // table's columns are in the same order as the nine declared above.
                db.execSQL("""
        INSERT INTO cartCustomDesignInfo_new 
        SELECT * FROM `cartCustomDesignInfo`
      """)

                // After the rename, the name cartCustomDesignInfo_new is free again for the second
                // rebuild at the end of this step.
                db.execSQL("DROP TABLE `cartCustomDesignInfo`")
                db.execSQL("ALTER TABLE cartCustomDesignInfo_new RENAME TO `cartCustomDesignInfo`")

                // 2. Migrate orphaned cart items
                // Create temp table with items needing migration
                db.execSQL("""
        CREATE TEMP TABLE items_to_migrate AS 
        SELECT ci.`itemId` 
        FROM `cartItem` ci
        LEFT JOIN `cartCustomDesignInfo` cdi ON ci.`cartCustomDesignInfoId` = cdi.`cartCustomDesignInfoId`
        WHERE ci.`cartCustomDesignInfoId` IS NULL 
           OR ci.`cartCustomDesignInfoId` = ''
           OR cdi.`designId` IS NULL 
           OR cdi.`designId` = ''
      """)

                // Create basic design info for each item needing migration
                db.execSQL("""
        INSERT INTO `cartCustomDesignInfo` (
          `cartCustomDesignInfoId`, `itemId`, `designId`, `productPageId`,
          `productCategoryId`, `format`, `productName`,
          `cartDesignPageIds`, `previewUri`
        )
        SELECT 
          (`itemId` || '_design'), `itemId`, '', NULL,
          '', '', '',
          ('[' || '"' || (`itemId` || '_page') || '"' || ']'),
          ''
        FROM `cartItem`
        WHERE `itemId` IN (SELECT `itemId` FROM items_to_migrate)
        """)

                // Update item references
                db.execSQL("""
        UPDATE `cartItem`
        SET `cartCustomDesignInfoId` = (`itemId` || '_design')
        WHERE `itemId` IN (SELECT `itemId` FROM items_to_migrate)
        """)

                // Create page info
                db.execSQL("""
        INSERT INTO `cartItemPageInfo` (
          `cartDesignPageId`, `cartCustomDesignInfoId`, `layers`, `cartPagePosition`
        )
        SELECT 
          (`itemId` || '_page'), (`itemId` || '_design'),
          ('[' || '"' || (`itemId` || '_asset') || '"' || ']'),
          0
        FROM `cartItem`
        WHERE `itemId` IN (SELECT `itemId` FROM items_to_migrate)
        """)

                // Create layer position (try with additionalHeight first, fall back to without it)
                try {

                    // The inner JOIN means only items that have a row in cartItemCropInfo get a
                    // position "<itemId>_pos"; additionalHeight is set to 0.0.
                    db.execSQL("""
          INSERT INTO `layerPosition` (
            `positionId`, `x`, `y`, `width`, `height`, `additionalHeight`
          )
          SELECT 
            (ci.`itemId` || '_pos'), c.`x`, c.`y`, c.`width`, c.`height`, 0.0
          FROM `cartItem` ci
          JOIN `cartItemCropInfo` c ON c.`cartItemId` = ci.`itemId`
          WHERE ci.`itemId` IN (SELECT `itemId` FROM items_to_migrate)
          """)
                } catch (e: Throwable) {
                    // Runs when the first insert throws, for example when layerPosition lacks the
                    // additionalHeight column, and inserts the same rows without it.
                    db.execSQL("""
          INSERT INTO `layerPosition` (
            `positionId`, `x`, `y`, `width`, `height`
          )
          SELECT 
            (ci.`itemId` || '_pos'), c.`x`, c.`y`, c.`width`, c.`height`
          FROM `cartItem` ci
          JOIN `cartItemCropInfo` c ON c.`cartItemId` = ci.`itemId`
          WHERE ci.`itemId` IN (SELECT `itemId` FROM items_to_migrate)
          """)
                }

                // Add cropMode to asset layers and create an asset layer for each migrated item
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `cropMode` TEXT NOT NULL DEFAULT 'FILL'")

                // For "abc" this creates layer "abc_asset" on position "abc_pos" in design
                // "abc_design", with neutral brightness 0.0, contrast 1.0 and saturation 1.0, the
                // item's image path and size, rotation 0.0 and the item's cropMode from step 27;
                // it must run before cartItem loses those columns below.
                db.execSQL("""
        INSERT INTO `cartItemAssetLayer` (
          `layerId`, `positionId`, `positionInView`, `cartCustomDesignInfoId`,
          `brightness`, `contrast`, `saturation`,
          `filterId`, `imageUri`, `imageType`,
          `imageWidth`, `imageHeight`, `rotation`, `cropMode`
        )
        SELECT 
          (ci.`itemId` || '_asset'), (ci.`itemId` || '_pos'), 0, (ci.`itemId` || '_design'),
          0.0, 1.0, 1.0,
          'NORMAL', ci.`imagePath`, 'LOCAL_IMAGE',
          ci.`image_width`, ci.`image_height`, 0.0, ci.`cropMode`
        FROM `cartItem` ci
        WHERE ci.`itemId` IN (SELECT `itemId` FROM items_to_migrate)
        """)

                // Migrate crop info
                db.execSQL("""
        INSERT INTO `assetCropInfo` (
          `layerId`, `x`, `y`, `width`, `height`
        )
        SELECT 
          (ci.`itemId` || '_asset'), c.`x`, c.`y`, c.`width`, c.`height`
          FROM `cartItem` ci
          JOIN `cartItemCropInfo` c ON c.`cartItemId` = ci.`itemId`
          WHERE ci.`itemId` IN (SELECT `itemId` FROM items_to_migrate)
        """)

                // 3. Drop old crop info table
                db.execSQL("DROP TABLE IF EXISTS `cartItemCropInfo`")

                // 4. Fix cartItem table - Remove image and crop fields
                db.execSQL("""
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
          `image_last_modified_date` INTEGER NOT NULL,
          `productBleedSize` REAL NOT NULL,
          `productMinDpi` INTEGER NOT NULL,
          `origin` TEXT NOT NULL,
          `isRemoving` INTEGER NOT NULL,
          `isCustomCrop` INTEGER NOT NULL,
          PRIMARY KEY(`itemId`)
        )
        """)

                // Every row reaching this copy has a non-null cartCustomDesignInfoId, either its
                // original one or the "<itemId>_design" value set above.
                db.execSQL("""
        INSERT INTO `cartItem_new` (
          `itemId`, `cartCustomDesignInfoId`, `productName`, `productId`,
          `product_size_min`, `product_size_max`,
          `product_size_outer_border_min_start`, `product_size_outer_border_min_end`, `product_size_outer_border_max_start`, `product_size_outer_border_max_end`,
          `product_size_inner_border_min_start`, `product_size_inner_border_min_end`, `product_size_inner_border_max_start`, `product_size_inner_border_max_end`,
          `price`, `currency`, `quantity`, `addition_to_cart_timestamp`,
          `image_last_modified_date`, `productBleedSize`, `productMinDpi`, `origin`, `isRemoving`, `isCustomCrop`
        )
        SELECT 
          `itemId`, `cartCustomDesignInfoId`, `productName`, `productId`,
          `product_size_min`, `product_size_max`,
          `product_size_outer_border_min_start`, `product_size_outer_border_min_end`, `product_size_outer_border_max_start`, `product_size_outer_border_max_end`,
          `product_size_inner_border_min_start`, `product_size_inner_border_min_end`, `product_size_inner_border_max_start`, `product_size_inner_border_max_end`,
          `price`, `currency`, `quantity`, `addition_to_cart_timestamp`,
          `image_last_modified_date`, `productBleedSize`, `productMinDpi`, `origin`, `isRemoving`, `isCustomCrop`
        FROM `cartItem`
        """)

                // Dropping and renaming makes the rebuilt table take the cartItem name that the
                // design info foreign key refers to.
                db.execSQL("DROP TABLE IF EXISTS `cartItem`")
                db.execSQL("ALTER TABLE `cartItem_new` RENAME TO `cartItem`")

                // 5. Handle empty strings and cleanup
                db.execSQL("""
        CREATE TABLE IF NOT EXISTS `cartCustomDesignInfo_new` (
          `cartCustomDesignInfoId` TEXT NOT NULL,
          `itemId` TEXT,
          `designId` TEXT,
          `productPageId` TEXT,
          `cartDesignPageIds` TEXT NOT NULL,
          `previewUri` TEXT,
          PRIMARY KEY(`cartCustomDesignInfoId`),
          FOREIGN KEY(`itemId`) REFERENCES `cartItem`(`itemId`) ON DELETE CASCADE
        )
        """)

                // Empty designId values become NULL, so the '' written for migrated items above
                // ends up as NULL; other values and productPageId are copied unchanged.
                db.execSQL("""
        INSERT INTO `cartCustomDesignInfo_new` (
          `cartCustomDesignInfoId`, `itemId`, `designId`, `productPageId`,
          `cartDesignPageIds`, `previewUri`
        )
        SELECT 
          `cartCustomDesignInfoId`, `itemId`, 
          CASE WHEN `designId` = '' THEN NULL ELSE `designId` END,
          `productPageId`,
          `cartDesignPageIds`, `previewUri`
        FROM `cartCustomDesignInfo`
        """)

                // The original table is dropped only after its rows were copied, then the copy
                // takes its name.
                db.execSQL("DROP TABLE IF EXISTS `cartCustomDesignInfo`")
                db.execSQL("ALTER TABLE `cartCustomDesignInfo_new` RENAME TO `cartCustomDesignInfo`")
            }
            else -> {
                // Each column is nullable with a NULL default, so existing asset layers read NULL
                // for all three flags.
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `isLowQuality` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `isSquareFormat` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `cartItemAssetLayer` ADD COLUMN `hasUserExceededZoomThreshold` INTEGER DEFAULT NULL")
            }
        }
    }
}
