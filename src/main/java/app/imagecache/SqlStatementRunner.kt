/*
 * Runs one of twenty numbered actions chosen by t, or a fallback, each using the constructor's key
 * with the argument cast to the type that action needs. Branches 0–7 and 15 delete rows whose
 * given column equals key and yield Unit. Branches 8 and 13 read at most one row into an
 * UploadImageEntity or PelteRexEntity, and 14 collects every matching row into a list of
 * FaceEntity. Branch 9 and the fallback yield a Boolean key comparison; 10–12, 16 and 17 call into
 * x_2 or a0_2; 18 fills and shows designer views; and 19 reports a load failure. Every database
 * branch closes its statement in finally.
 */
package app.imagecache

import app.result.b0_2
import android.view.View
import h7.*
import cart.UploadImageEntity
import app.binding.DesignerBinding
import r3.a0_2
import r3.v_2
import r3.x_2
import r3.a
import rx.a
import rx.k_2
import app.pelterex.FaceEntity
import app.pelterex.PelteRexEntity
import app.log.UiHelpers
import wq.CancelRequest

/**
 * t picks the branch in invoke and key is the one value each branch uses; neither changes after
 * construction.
 */
class SqlStatementRunner(
    private val key: String,
    private val t: Int
) : (Any?) -> Any? {

    /**
     * Each branch first casts conn unchecked to its own type, so a conn of another type, or null,
     * makes the branch throw before any work.
     */
    override fun invoke(conn: Any?): Any? {
        return when (t) {
            // Removes the cache rows whose original image URI equals key.
            0 -> {
                (conn as a_2).i0("DELETE FROM imageCache WHERE originalImageUri =?").run {
                    try {
                        D(1, key)
                        // The value of f0 is dropped, so the branch yields Unit whatever it
                        // returns.
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            // Branches 1, 5 and 7 run the same delete on cartItemAssetLayer by layerId.
            1 -> {
                (conn as a_2).i0("DELETE FROM cartItemAssetLayer WHERE layerId = ?").run {
                    try {
                        D(1, key)
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            // Clears the page info rows tied to the custom design whose id is key.
            2 -> {
                (conn as a_2).i0("DELETE FROM cartItemPageInfo WHERE cartCustomDesignInfoId = ?").run {
                    try {
                        D(1, key)
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            3 -> {
                (conn as a_2).i0("DELETE FROM assetCropInfo WHERE layerId = ?").run {
                    try {
                        D(1, key)
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            // Removes custom design info by item id; branch 6 deletes the cartItem row itself with
            // the same kind of key.
            4 -> {
                (conn as a_2).i0("DELETE FROM cartCustomDesignInfo WHERE itemId = ?").run {
                    try {
                        D(1, key)
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            5 -> {
                (conn as a_2).i0("DELETE FROM cartItemAssetLayer WHERE layerId = ?").run {
                    try {
                        D(1, key)
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            6 -> {
                (conn as a_2).i0("DELETE FROM cartItem WHERE itemId =?").run {
                    try {
                        D(1, key)
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            7 -> {
                (conn as a_2).i0("DELETE FROM cartItemAssetLayer WHERE layerId = ?").run {
                    try {
                        D(1, key)
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            8 -> {
                (conn as a_2).i0("SELECT * FROM uploadImage WHERE imageUri  LIKE ? LIMIT 1").run {
                    try {
                        D(1, key)
                        val imageUriIdx = b0_2.u(this, "imageUri")
                        val compressedImageUriIdx = b0_2.u(this, "compressedImageUri")
                        val storageKeyIdx = b0_2.u(this, "storageKey")
                        val widthIdx = b0_2.u(this, "width")
                        val heightIdx = b0_2.u(this, "height")
                        val initialWidthIdx = b0_2.u(this, "initialWidth")
                        val orientationIdx = b0_2.u(this, "orientation")
                        val uploadedIdx = b0_2.u(this, "uploaded")
                        val recommendedWidthIdx = b0_2.u(this, "recommendedWidth")
                        val lastModifiedIdx = b0_2.u(this, "imageLastModifiedDate")
                        // No row gives null rather than an entity.
                        if (!f0()) null
                        else UploadImageEntity(
                            width = getLong(widthIdx).toInt(),
                            height = getLong(heightIdx).toInt(),
                            initialWidth = getLong(initialWidthIdx).toInt(),
                            orientation = getLong(orientationIdx).toInt(),
                            recommendedWidth = getLong(recommendedWidthIdx).toInt(),
                            imageLastModifiedDate = getLong(lastModifiedIdx),
                            imageUriString = S(imageUriIdx),
                            compressedImageUriString = S(compressedImageUriIdx),
                            storageKey = S(storageKeyIdx),
                            isUploaded = getLong(uploadedIdx).toInt() != 0
                        )
                    } finally {
                        close()
                    }
                }
            }
            9 -> {
                val item = conn as k_2
                // Yields a Boolean from == between conn's a and key, so a null a gives false.
                item.a == key
            }
            10 -> {
                x_2.g(key, conn as a0_2)
                Unit
            }
            11 -> {
                val scope = conn as a0_2
                // Same first call as branch 10, followed by x_2.m with 5 on that scope.
                x_2.g(key, scope)
                x_2.m(scope, 5)
                Unit
            }
            12 -> {
                val scope = conn as a0_2
                x_2.k(key, scope)
                // After x_2.k, the scope's a is called with v_2.t and 0f.
                scope.a(v_2.t, 0f)
                Unit
            }
            13 -> {
                (conn as a_2).i0("SELECT * FROM smart_crop WHERE uri = ?").run {
                    try {
                        D(1, key)
                        val uriIdx = b0_2.u(this, "uri")
                        val tlxIdx  = b0_2.u(this, "centerX")
                        val tlyIdx  = b0_2.u(this, "centerY")
                        val brxIdx = b0_2.u(this, "confidence")

                        if (f0()) {
                            // Reads only the first row, or gives null if there is none; the
                            // centerX, centerY and confidence doubles are narrowed to Float, so
                            // 0.123456789 becomes about 0.12345679.
                            PelteRexEntity(
                                imageUri = S(uriIdx),
                                centerX = getDouble(tlxIdx).toFloat(),
                                centerY  = getDouble(tlyIdx).toFloat(),
                                confidence = getDouble(brxIdx).toFloat()
                            )
                        } else null
                    } finally {
                        close()
                    }
                }
            }
            14 -> {
                (conn as a_2).i0("SELECT * FROM face WHERE imageUri = ?").run {
                    try {
                        D(1, key)
                        val idIdx      = b0_2.u(this, "id")
                        val uriIdx     = b0_2.u(this, "imageUri")
                        val x1Idx = b0_2.u(this, "x1")
                        val y1Idx  = b0_2.u(this, "y1")
                        val x2Idx = b0_2.u(this, "x2")
                        val y2Idx = b0_2.u(this, "y2")
                        val confidenceIdx  = b0_2.u(this, "confidence")

                        val list = ArrayList<FaceEntity>()
                        // Every matching row becomes a FaceEntity in cursor order; no match yields
                        // an empty list, never null.
                        while (f0()) {
                            list.add(
                                FaceEntity(
                                    id  = getLong(idIdx),
                                    imageUri  = S(uriIdx),
                                    x1  = getDouble(x1Idx).toFloat(),
                                    y1  = getDouble(y1Idx).toFloat(),
                                    x2  = getDouble(x2Idx).toFloat(),
                                    y2  = getDouble(y2Idx).toFloat(),
                                    confidence = getDouble(confidenceIdx).toFloat()
                                )
                            )
                        }
                        list
                    } finally {
                        close()
                    }
                }
            }
            15 -> {
                (conn as a_2).i0("DELETE FROM face WHERE imageUri = ?").run {
                    try {
                        D(1, key)
                        f0()
                    } finally {
                        close()
                    }
                }
                Unit
            }
            16 -> {
                val scope = conn as a0_2
                // x_2.j with 1 comes before x_2.k here, while branch 12 calls x_2.k first.
                x_2.j(scope, 1)
                x_2.k(key, scope)
                Unit
            }
            17 -> {
                val scope = conn as a0_2
                // Hands key to the scope's a under v_2.L.
                scope.a(v_2.L, key)
                Unit
            }
            18 -> {
                val view = conn as DesignerBinding

                // Sets the title to key and makes the header, container and list visible; nothing
                // here hides them again.
                view.also { sc ->
                    sc.designerFeaturesContainerHeader.apply {
                        visibility = View.VISIBLE
                    }
                    sc.designerFeaturesTitle.text = key
                    sc.designerFeaturesContainer.apply {
                        visibility = View.VISIBLE
                    }

                    sc.designerFeaturesRecyclerView.apply {
                        visibility = View.VISIBLE
                    }
                }
                Unit
            }
            19 -> {
                // Reports the failure with key in the message, passing true as the second
                // argument.
                UiHelpers.logAndReport("Failed to load image: $key", true)
                Unit
            }
            else -> {
                // Every t not listed above, negatives included, lands here, so conn must be a
                // CancelRequest; yields whether its key equals key.
                val req = conn as CancelRequest

                req.key == key

            }
        }
    }
}
