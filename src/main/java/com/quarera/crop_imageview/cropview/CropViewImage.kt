package com.quarera.crop_imageview.cropview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.assetview.InitialPositionFunction
import app.crop.CropInfo
import app.enums.PositionState
import app.enums.ProductSize
import app.gardevia.ui.GridCropFramesFunction2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import crop.ItemInfo

/**
 * Loads a designer photo layer's photo (app.assetview.AssetLayerView): the file at [filePath] fills a frame of the
 * layer's box ratio ([positionState]; [productSize] gives no ratio of its own), placed at [cropInfo] (its edges as
 * fractions of the photo, the whole photo when null); [onLoaded] gets the frame's item once the photo is in the view.
 */
@Suppress("UNUSED_PARAMETER")
fun CropView.setImage(filePath: String, productSize: ProductSize?, positionState: PositionState?, cropInfo: CropInfo?, onLoaded: (ItemInfo) -> Unit) {
    val uri = Uri.parse(filePath)
    gestureImageView.imageUri = uri
    Glide.with(context).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val itemInfo = ItemInfo(
                crop.ImageUri(filePath), crop.ImageWidth(resource.width), crop.ImageHeight(resource.height),
                crop.IsPortrait(resource.height > resource.width), sq.CropMode.FILL,
                crop.X1(cropInfo?.x1 ?: 0f), crop.Y1(cropInfo?.y1 ?: 0f), crop.X2(cropInfo?.x2 ?: 1f), crop.Y2(cropInfo?.y2 ?: 1f),
                crop.ProductWidth(positionState?.width ?: 1f), crop.ProductHeight(positionState?.height ?: 1f),
                crop.BleedSize(0f), crop.MinDpi(0),
                crop.OuterBorderLeft(0f), crop.OuterBorderRight(0f), crop.OuterBorderTop(0f), crop.OuterBorderBottom(0f),
                crop.InnerBorderLeft(0f), crop.InnerBorderRight(0f), crop.InnerBorderTop(0f), crop.InnerBorderBottom(0f),
            )
            gestureImageView.onImageLaidOut = { info -> GridCropFramesFunction2(itemInfo, info) }
            gestureImageView.onInitialTransitionAsked = { info, rect -> InitialPositionFunction(itemInfo, info, rect) }
            gestureImageView.setImageBitmap(resource)
            onLoaded(itemInfo)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
