/*
 * Maps a cart item domain object into the CartItemInfo analytics model in a single pass.
 * Item-level fields are copied first; image size, crop, DPI and warning data are filled in only
 * for square-format items and are null otherwise. The design's pages are then walked in order, and
 * each asset, image or text layer becomes a CartItemPageLayerInfo with a position and a
 * type-specific CartItemLayerInfo. Everything is packed into one CartItemInfo at the end.
 */
package com.quarera.services.analytics.tracker;

import java.util.ArrayList;

import app.cart.CartItem;
import cart.CartItemAssetPageLayerDomainModel;
import cart.CartItemCropDomainModel;
import cart.CartItemImagePageLayerDomainModel;
import cart.CartItemPageDomainModel;
import cart.CartItemPageLayerDomainModel;
import cart.CartItemTextPageLayerDomainModel;

import collections.CollectionUtils;

import crop.CropMode;

import kotlin.NoWhenBranchMatchedException;

public abstract class CartItemMapper {
    public static final CartItemInfo toCartItemInfo(CartItem domain, boolean squareFormatConversion, Boolean isUpscalable) {
        boolean boost = true;
        // isSquare holds the negation of isSquareFormat(), so each later test of isSquare ^ true
        // is true exactly when the item is square format.
        boolean isSquare = !domain.isSquareFormat();
        String productId = domain.productId;
        String cartItemId = domain.cartItemId;
        // Width, height and crop are read only for square-format items. For other items they stay
        // null, which also leaves cropInfo3 and the DPI info below null.
        Integer imageWidth = isSquare ^ true ? domain.imageWidth() : null;
        Integer imageHeight = isSquare ^ true ? Integer.valueOf(domain.imageHeight()) : null;
        CartItemCropDomainModel cropInfo = isSquare ^ true ? domain.cropInfo() : null;
        float productSizeMin = domain.productSizeMin;
        float productSizeMax = domain.productSizeMax;
        String productName = domain.productName;
        // A null domain crop leaves cropInfo3 null; otherwise the four fields are copied across
        // one by one.
        CartItemCropInfo cropInfo3 = cropInfo != null ? new CartItemCropInfo(cropInfo.left, cropInfo.top, cropInfo.width, cropInfo.height) : null;
        float price = (float) domain.price;
        String currency = domain.currency;
        int quantity = domain.quantity;
        String origin = domain.origin;
        // !isSquare ^ true equals isSquare, so DPI info exists only for square-format items that
        // also have a crop and an image width. The value is crop width times image width divided
        // by print width, truncated toward zero. For example, 0.5 × 4000 / 10 = 200.0 becomes 200.
        // Because this is float math, a print width of zero yields Infinity, which the cast turns
        // into Integer.MAX_VALUE, or NaN, which becomes 0.
        CartItemInfo.CartItemDpiInfo cartItemDpiInfo = ((!isSquare ^ true) || cropInfo == null || imageWidth == null) ? null : new CartItemInfo.CartItemDpiInfo(domain.minDpi, (int) ((((float) cropInfo.width) * ((float) imageWidth.intValue())) / domain.getPrintWidth()));
        CropMode cropMode = domain.cropMode();
        String value = cropMode != null ? cropMode.value : null;
        boolean isCustomCrop = domain.isCustomCrop;
        // Warnings are built only for square-format items. FacesInfo is attached only when both
        // face counts are non-null, so a single missing count drops the faces info entirely.
        CartItemInfo.CartItemWarnings cartItemWarnings = (isSquare ^ true) ? new CartItemInfo.CartItemWarnings(domain.isLowQuality(), squareFormatConversion, domain.hasUserExceededZoomThreshold(), domain.hasOutOfCropZoneOfInterest(), (domain.facesTotalCount() == null || domain.facesOutsideCropCount() == null) ? null : new CartItemInfo.FacesInfo(domain.facesTotalCount() != null ? domain.facesTotalCount().intValue() : 0, domain.facesOutsideCropCount() != null ? domain.facesOutsideCropCount().intValue() : 0), isUpscalable) : null;
        // boost starts true and is cleared for non-boosted items, so boostConfig is "enhanced" for
        // boosted items and "normal" otherwise.
        if (!domain.isBoost()) {
            boost = false;
        }
        String boostConfig = boost ? "enhanced" : "normal";
        String id = domain.designInfo.designId;
        Iterable<CartItemPageDomainModel> list = domain.designInfo.pages;
        // The capacity argument only presizes the list. The loop adds exactly one CartItemPageInfo
        // per page, keeping the page order.
        ArrayList<CartItemPageInfo> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (CartItemPageDomainModel page : list) {
            Iterable<CartItemPageLayerDomainModel> list2 = page.layers;
            ArrayList<CartItemPageLayerInfo> arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(list2, 10));
            for (CartItemPageLayerDomainModel layer : list2) {
                CartItemPageLayerInfo cartItemPageLayerInfo2;
                // Asset layers carry contrast, brightness, saturation, filter id, image size, an
                // optional crop copied into a CartItemCropInfo, and rotation, tagged "asset".
                if (layer instanceof CartItemAssetPageLayerDomainModel) {
                    CartItemPageLayerInfo cartItemPageLayerInfo = new CartItemPageLayerInfo(new CartItemDesignPageLayerPositionInfo(((CartItemAssetPageLayerDomainModel) layer).position.x, ((CartItemAssetPageLayerDomainModel) layer).position.y, ((CartItemAssetPageLayerDomainModel) layer).position.w, ((CartItemAssetPageLayerDomainModel) layer).position.h), new CartItemLayerInfo("asset", ((CartItemAssetPageLayerDomainModel) layer).assetLayer.contrast, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.brightness, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.saturation, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.filterId, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.imageWidth, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.imageHeight, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.cropInfo != null ? new CartItemCropInfo(((CartItemAssetPageLayerDomainModel) layer).assetLayer.cropInfo.left, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.cropInfo.top, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.cropInfo.width, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.cropInfo.height) : null, null, null, null, null, null, null, null, null, null, null, null, ((CartItemAssetPageLayerDomainModel) layer).assetLayer.rotation, null, 1572608, null));
                    cartItemPageLayerInfo2 = cartItemPageLayerInfo;
                } else if (layer instanceof CartItemImagePageLayerDomainModel) {
                    CartItemPageLayerInfo cartItemPageLayerInfo3 = new CartItemPageLayerInfo(new CartItemDesignPageLayerPositionInfo(((CartItemImagePageLayerDomainModel) layer).position.x, ((CartItemImagePageLayerDomainModel) layer).position.y, ((CartItemImagePageLayerDomainModel) layer).position.w, ((CartItemImagePageLayerDomainModel) layer).position.h), new CartItemLayerInfo("image", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ((CartItemImagePageLayerDomainModel) layer).imageLayer.imageUriString, 1048574, null));
                    cartItemPageLayerInfo2 = cartItemPageLayerInfo3;
                } else if (layer instanceof CartItemTextPageLayerDomainModel) {
                    CartItemPageLayerInfo cartItemPageLayerInfo4 = new CartItemPageLayerInfo(new CartItemDesignPageLayerPositionInfo(((CartItemTextPageLayerDomainModel) layer).position.x, ((CartItemTextPageLayerDomainModel) layer).position.y, ((CartItemTextPageLayerDomainModel) layer).position.w, ((CartItemTextPageLayerDomainModel) layer).position.h), new CartItemLayerInfo("text", null, null, null, null, null, null, null, ((CartItemTextPageLayerDomainModel) layer).textLayer.text, ((CartItemTextPageLayerDomainModel) layer).textLayer.hint, ((CartItemTextPageLayerDomainModel) layer).textLayer.alignment.value, ((CartItemTextPageLayerDomainModel) layer).textLayer.textSize, ((CartItemTextPageLayerDomainModel) layer).textLayer.defaultTextSize, new CartItemTextLayerColorInfo(((CartItemTextPageLayerDomainModel) layer).textLayer.color.red, ((CartItemTextPageLayerDomainModel) layer).textLayer.color.green, ((CartItemTextPageLayerDomainModel) layer).textLayer.color.blue, ((CartItemTextPageLayerDomainModel) layer).textLayer.color.alpha), new CartItemTextLayerColorInfo(((CartItemTextPageLayerDomainModel) layer).textLayer.defaultColor.red, ((CartItemTextPageLayerDomainModel) layer).textLayer.defaultColor.green, ((CartItemTextPageLayerDomainModel) layer).textLayer.defaultColor.blue, ((CartItemTextPageLayerDomainModel) layer).textLayer.defaultColor.alpha), ((CartItemTextPageLayerDomainModel) layer).textLayer.family, ((CartItemTextPageLayerDomainModel) layer).textLayer.defaultFamily, ((CartItemTextPageLayerDomainModel) layer).textLayer.lineHeight, ((CartItemTextPageLayerDomainModel) layer).textLayer.fontUrl, ((CartItemTextPageLayerDomainModel) layer).textLayer.rotation, null, 1048830, null));
                    cartItemPageLayerInfo2 = cartItemPageLayerInfo4;
                } else {
                    // Any other layer subtype aborts the whole mapping, so a new layer type needs
                    // its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
                arrayList2.add(cartItemPageLayerInfo2);
            }
            arrayList.add(new CartItemPageInfo(arrayList2));
        }
        // Arguments are positional. Same-typed ones, such as productSizeMin and productSizeMax or
        // imageWidth and imageHeight, must keep this order, or their values would swap without any
        // error.
        return new CartItemInfo(productId, cartItemId, new CartItemDesignInfo(id, arrayList), productSizeMin, productSizeMax, productName, cropInfo3, value, isCustomCrop, price, currency, quantity, imageWidth, imageHeight, origin, cartItemDpiInfo, cartItemWarnings, boostConfig);
    }

}
