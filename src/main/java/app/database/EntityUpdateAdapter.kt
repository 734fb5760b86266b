/*
 * Room adapter that picks one of eleven statements by flag. Flags 0 through 8 update one row of a
 * gallery-memory or cart table, matched by its key; flag 9 deletes a layer position; every other
 * flag deletes a latest-order row. Room prepares the text returned by createQuery and then calls
 * bind with each entity, so bind must fill the placeholders of the same flag in the same order.
 * Each bind branch casts the entity to the type its flag expects, so a mismatched entity throws
 * ClassCastException. Update statements set the key column too and repeat the key as the last
 * placeholder, which writes the key back unchanged and limits the update to that row.
 */
package app.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.converter.UriListConverter
import app.ui.dispatch.ResultHolder
import cart.CartItemAssetLayerCropInfoEntity
import cart.CartItemAssetLayerEntity
import cart.CartItemDesignInfoEntity
import cart.CartItemDesignPageLayerPositionEntity
import cart.CartItemEntity
import cart.CartItemImageLayerEntity
import cart.CartItemPageInfoEntity
import cart.CartItemTextLayerEntity
import cart.OrderLatestEntity

/**
 * flag chooses both the SQL text and the binding branch and cannot change after construction, so
 * one instance always serves one table and one kind of statement.
 */
class EntityUpdateAdapter(val flag: Int) :
    EntityDeleteOrUpdateAdapter<Any>() {
    constructor(
        db: Any?,
        flag: Int
    ) : this(
        flag
    )

    /**
     * The SET column order in each string defines the placeholder indices that bind fills for the
     * same flag, so adding or moving a column means renumbering that bind branch. With UPDATE OR
     * ABORT, SQLite stops the statement, undoes its changes and raises an error on a constraint
     * conflict, instead of replacing or ignoring the row.
     */
    override fun createQuery(): String {
        return when(this.flag) {
            0 -> "UPDATE OR ABORT `gallery_memories` SET `id` = ?,`title` = ?,`coverPhotoUri` = ?,`photosUri` = ?,`date` = ? WHERE `id` = ?"
            // Twenty-seven placeholders: twenty-six SET columns followed by the itemId key in the
            // WHERE clause.
            1 -> "UPDATE OR ABORT `cartItem` SET `itemId` = ?,`cartCustomDesignInfoId` = ?,`productName` = ?,`productId` = ?,`product_size_min` = ?,`product_size_max` = ?,`product_size_outer_border_min_start` = ?,`product_size_outer_border_min_end` = ?,`product_size_outer_border_max_start` = ?,`product_size_outer_border_max_end` = ?,`product_size_inner_border_min_start` = ?,`product_size_inner_border_min_end` = ?,`product_size_inner_border_max_start` = ?,`product_size_inner_border_max_end` = ?,`price` = ?,`currency` = ?,`quantity` = ?,`addition_to_cart_timestamp` = ?,`productBleedSize` = ?,`productMinDpi` = ?,`origin` = ?,`isRemoving` = ?,`isCustomCrop` = ?,`isViewed` = ?,`fitDone` = ?,`outOfCropDetectedByPelteRex` = ? WHERE `itemId` = ?"
            2 -> "UPDATE OR ABORT `cartCustomDesignInfo` SET `cartCustomDesignInfoId` = ?,`itemId` = ?,`designId` = ?,`productPageId` = ?,`cartDesignPageIds` = ?,`previewUri` = ? WHERE `cartCustomDesignInfoId` = ?"
            3 -> "UPDATE OR ABORT `cartItemPageInfo` SET `cartDesignPageId` = ?,`cartCustomDesignInfoId` = ?,`cartPagePosition` = ?,`layers` = ? WHERE `cartDesignPageId` = ?"
            4 -> "UPDATE OR ABORT `cartItemAssetLayer` SET `layerId` = ?,`positionId` = ?,`positionInView` = ?,`cartCustomDesignInfoId` = ?,`brightness` = ?,`contrast` = ?,`saturation` = ?,`filterId` = ?,`imageType` = ?,`imageUri` = ?,`imageWidth` = ?,`cropMode` = ?,`imageHeight` = ?,`rotation` = ?,`isLowQuality` = ?,`isSquareFormat` = ?,`hasUserExceededZoomThreshold` = ?,`hasOutOfCropZoneOfInterest` = ?,`totalFaceCount` = ?,`outsideCropFaceCount` = ?,`imageLastModifiedDate` = ?,`isUpscaled` = ? WHERE `layerId` = ?"
            5 -> "UPDATE OR ABORT `cartItemTextLayer` SET `layerId` = ?,`positionId` = ?,`positionInView` = ?,`cartCustomDesignInfoId` = ?,`text` = ?,`hint` = ?,`lineHeight` = ?,`fontUrl` = ?,`alignment` = ?,`textSize` = ?,`defaultTextSize` = ?,`colorMatrix_r` = ?,`colorMatrix_g` = ?,`colorMatrix_b` = ?,`colorMatrix_a` = ?,`colorMatrix_default_r` = ?,`colorMatrix_default_g` = ?,`colorMatrix_default_b` = ?,`colorMatrix_default_a` = ?,`fontFamily` = ?,`defaultFontFamily` = ?,`rotation` = ?,`pdfUri` = ?,`type` = ? WHERE `layerId` = ?"
            6 -> "UPDATE OR ABORT `cartItemImageLayer` SET `layerId` = ?,`positionId` = ?,`positionInView` = ?,`cartCustomDesignInfoId` = ?,`imageUrl` = ?,`rotation` = ? WHERE `layerId` = ?"
            7 -> "UPDATE OR ABORT `layerPosition` SET `positionId` = ?,`x` = ?,`y` = ?,`width` = ?,`height` = ?,`additionalHeight` = ? WHERE `positionId` = ?"
            8 -> "UPDATE OR ABORT `assetCropInfo` SET `layerId` = ?,`x` = ?,`y` = ?,`width` = ?,`height` = ? WHERE `layerId` = ?"
            // The delete statements for flag 9 and for every other flag take a single placeholder,
            // the key.
            9 -> "DELETE FROM `layerPosition` WHERE `positionId` = ?"
            else -> "DELETE FROM `orderLatest` WHERE `orderLatestId` = ?"
        }
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (flag) {
            0 -> {
                val gallery = entity as GalleryMemoryEntity
                // The id is converted once and bound twice: as the new id at index 1 and as the
                // WHERE key at index 6.
                val id = gallery.id.toLong()
                statement.bindLong(1, id)
                statement.bindText(2, gallery.title)
                statement.bindText(3, gallery.coverPhotoUri)
                // The whole photosUri list is stored in one text column, as the string
                // UriListConverter.encodeList produces.
                statement.bindText(4, UriListConverter.encodeList(gallery.photosUri))
                statement.bindLong(5, gallery.date)
                statement.bindLong(6, id)
            }
            1 -> {
                // Property names differ from column names here: designInfoId fills
                // cartCustomDesignInfoId, isRemovingValidation fills isRemoving, viewed fills
                // isViewed, bleedSize fills productBleedSize and minDpi fills productMinDpi.
                val item = entity as CartItemEntity
                val id = item.itemId
                statement.bindText(1, id)
                statement.bindText(2, item.designInfoId)
                statement.bindText(3, item.productName)
                statement.bindText(4, item.productId)
                // The eight border sizes at indices 7 to 14 go outer before inner, min before max
                // and start before end, which matches the order of the SET list.
                statement.bindDouble(5, item.productSizeMin.toDouble())
                statement.bindDouble(6, item.productSizeMax.toDouble())
                statement.bindDouble(7, item.productSizeOuterBorderMinStart.toDouble())
                statement.bindDouble(8, item.productSizeOuterBorderMinEnd.toDouble())
                statement.bindDouble(9, item.productSizeOuterBorderMaxStart.toDouble())
                statement.bindDouble(10, item.productSizeOuterBorderMaxEnd.toDouble())
                statement.bindDouble(11, item.productSizeInnerBorderMinStart.toDouble())
                statement.bindDouble(12, item.productSizeInnerBorderMinEnd.toDouble())
                statement.bindDouble(13, item.productSizeInnerBorderMaxStart.toDouble())
                statement.bindDouble(14, item.productSizeInnerBorderMaxEnd.toDouble())
                statement.bindDouble(15, item.price.toDouble())
                statement.bindText(16, item.currency)
                statement.bindLong(17, item.quantity.toLong())
                statement.bindLong(18, item.additionToCartTimestamp)
                statement.bindDouble(19, item.bleedSize.toDouble())
                statement.bindLong(20, item.minDpi.toLong())
                statement.bindText(21, item.origin)
                // Booleans at indices 22 to 26 become 1 for true and 0 for false; index 27 then
                // repeats the key for WHERE.
                statement.bindLong(22, if (item.isRemovingValidation) 1L else 0L)
                statement.bindLong(23, if (item.isCustomCrop) 1L else 0L)
                statement.bindLong(24, if (item.viewed) 1L else 0L)
                statement.bindLong(25, if (item.fitDone) 1L else 0L)
                statement.bindLong(26, if (item.outOfCropDetectedByPelteRex) 1L else 0L)
                statement.bindText(27, id)
            }
            2 -> {
                // parentId fills the itemId column. Nullable fields bind SQL NULL when absent, so
                // the column is cleared rather than left as it was.
                val info = entity as CartItemDesignInfoEntity
                val id = info.id
                statement.bindText(1, id)
                // The bindNull after ?: runs only when the field is null, because the let block
                // yields the Unit result of bindText, which is never null.
                info.parentId?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
                info.designId?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                info.productPageId?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                // The list pagesIds is stored in one text column, as the string
                // ResultHolder.encodeList produces.
                statement.bindText(5, ResultHolder.encodeList(info.pagesIds))
                info.previewUri?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                statement.bindText(7, id)
            }
            3 -> {
                val page = entity as CartItemPageInfoEntity
                val id = page.id
                statement.bindText(1, id)
                statement.bindText(2, page.designInfoId)
                // position is an index stored as an integer column, widened to Long.
                statement.bindLong(3, page.position.toLong())
                statement.bindText(4, ResultHolder.encodeList(page.layersIds))
                statement.bindText(5, id)
            }
            4 -> {
                // The enums imageType and cropMode are stored by constant name, so renaming a
                // constant changes the text written for later updates.
                val asset = entity as CartItemAssetLayerEntity
                val id = asset.id
                statement.bindText(1, id)
                statement.bindText(2, asset.positionId)
                statement.bindLong(3, asset.positionInView.toLong())
                statement.bindText(4, asset.designInfoId)
                statement.bindDouble(5, asset.brightness.toDouble())
                statement.bindDouble(6, asset.contrast.toDouble())
                statement.bindDouble(7, asset.saturation.toDouble())
                statement.bindText(8, asset.filterId)
                statement.bindText(9, asset.imageType.name)
                asset.imageUri?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
                // imageWidth sits at 11 and imageHeight at 13, with cropMode between them, because
                // the binds follow the SET order and not a grouping of width with height.
                asset.imageWidth?.let { statement.bindLong(11, it.toLong()) } ?: statement.bindNull(11)
                statement.bindText(12, asset.cropMode.name)
                asset.imageHeight?.let { statement.bindLong(13, it.toLong()) } ?: statement.bindNull(13)
                asset.rotation?.let { statement.bindDouble(14, it.toDouble()) } ?: statement.bindNull(14)
                // Nullable booleans take three states in the column: 1, 0 or NULL.
                asset.isLowQuality?.let { statement.bindLong(15, if (it) 1L else 0L) } ?: statement.bindNull(15)
                asset.isSquareFormat?.let { statement.bindLong(16, if (it) 1L else 0L) } ?: statement.bindNull(16)
                asset.hasUserExceededZoomThreshold?.let { statement.bindLong(17, if (it) 1L else 0L) } ?: statement.bindNull(17)
                asset.hasOutOfCropZoneOfInterest?.let { statement.bindLong(18, if (it) 1L else 0L) } ?: statement.bindNull(18)
                asset.totalFaceCount?.let { statement.bindLong(19, it.toLong()) } ?: statement.bindNull(19)
                asset.outsideCropFaceCount?.let { statement.bindLong(20, it.toLong()) } ?: statement.bindNull(20)
                // imageLastModifiedDate and isUpscaled are non-nullable, so indices 21 and 22
                // never receive NULL; index 23 is the WHERE key.
                statement.bindLong(21, asset.imageLastModifiedDate)
                statement.bindLong(22, if (asset.isUpscaled) 1L else 0L)
                statement.bindText(23, id)
            }
            5 -> {
                val text = entity as CartItemTextLayerEntity
                // The value of text.id fills both the layerId column and the WHERE key.
                val id = text.id
                statement.bindText(1, id)
                statement.bindText(2, text.positionId)
                statement.bindLong(3, text.positionInView.toLong())
                statement.bindText(4, text.designInfoId)
                statement.bindText(5, text.text)
                statement.bindText(6, text.hint)
                statement.bindDouble(7, text.lineHeight.toDouble())
                statement.bindText(8, text.fontUrl)
                statement.bindText(9, text.alignment.name)
                statement.bindDouble(10, text.textSize.toDouble())
                statement.bindDouble(11, text.defaultTextSize.toDouble())
                // The current colour channels r, g, b and a go to indices 12 to 15, and the
                // default channels go to 16 to 19, each widened to Long.
                statement.bindLong(12, text.r.toLong())
                statement.bindLong(13, text.g.toLong())
                statement.bindLong(14, text.b.toLong())
                statement.bindLong(15, text.a.toLong())
                statement.bindLong(16, text.defaultR.toLong())
                statement.bindLong(17, text.defaultG.toLong())
                statement.bindLong(18, text.defaultB.toLong())
                statement.bindLong(19, text.defaultA.toLong())
                statement.bindText(20, text.family)
                statement.bindText(21, text.defaultFamily)
                // Only rotation and pdfUri can be NULL in this branch; type at 24 is always bound
                // as text before the key at 25.
                text.rotation?.let { statement.bindDouble(22, it.toDouble()) } ?: statement.bindNull(22)
                text.pdfUri?.let { statement.bindText(23, it) } ?: statement.bindNull(23)
                statement.bindText(24, text.type)
                statement.bindText(25, id)
            }
            6 -> {
                val image = entity as CartItemImageLayerEntity
                val id = image.id
                statement.bindText(1, id)
                statement.bindText(2, image.positionId)
                statement.bindLong(3, image.positionInView.toLong())
                statement.bindText(4, image.designInfoId)
                statement.bindText(5, image.imageUrl)
                // A missing rotation writes NULL at index 6, and the key follows at index 7.
                image.rotation?.let { statement.bindDouble(6, it.toDouble()) } ?: statement.bindNull(6)
                statement.bindText(7, id)
            }
            7 -> {
                val position = entity as CartItemDesignPageLayerPositionEntity
                // id is the value written to positionId and matched in WHERE.
                val id = position.id
                statement.bindText(1, id)
                // w and h fill the width and height columns; every coordinate is widened to
                // Double.
                statement.bindDouble(2, position.x.toDouble())
                statement.bindDouble(3, position.y.toDouble())
                statement.bindDouble(4, position.w.toDouble())
                statement.bindDouble(5, position.h.toDouble())
                statement.bindDouble(6, position.additionalHeight.toDouble())
                statement.bindText(7, id)
            }
            8 -> {
                // Crop rows are keyed by the asset layer they belong to, so assetLayerId fills
                // both layerId and the WHERE key.
                val crop = entity as CartItemAssetLayerCropInfoEntity
                val id = crop.assetLayerId
                statement.bindText(1, id)
                statement.bindDouble(2, crop.x.toDouble())
                statement.bindDouble(3, crop.y.toDouble())
                statement.bindDouble(4, crop.w.toDouble())
                statement.bindDouble(5, crop.h.toDouble())
                statement.bindText(6, id)
            }
            // A delete needs only the key, so only the position's id is bound.
            9 -> {
                val position = entity as CartItemDesignPageLayerPositionEntity
                statement.bindText(1, position.id)
            }
            else -> {
                // Any flag other than 0 to 9 ends here, so the entity must be an
                // OrderLatestEntity; its orderId is compared with orderLatestId.
                val order = entity as OrderLatestEntity
                statement.bindText(1, order.orderId)
            }
        }
    }
}
