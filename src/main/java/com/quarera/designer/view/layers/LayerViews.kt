package com.quarera.designer.view.layers

/**
 * The designer's layer views under the names that layers.ImageViewLayer and layers.TextViewLayer use:
 * - ImageLayerView: app.assetview.StateImageView (shows an app.enums.ImageLayer's bitmap)
 * - TextLayerView: layerviews.TextLayerView (shows an app.enums.TextLayer)
 * - AssetLayerView: app.assetview.AssetLayerView (shows an app.enums.FilterLayer, the photo in a crop view)
 */
typealias ImageLayerView = app.assetview.StateImageView
typealias TextLayerView = layerviews.TextLayerView
typealias AssetLayerView = app.assetview.AssetLayerView
