package com.quarera.designer.view.common

/** A designer layer's view with its state, under the name app.catalog.state.CatalogStore uses: [layerview.StatefulView]. */
typealias StateFullView<T> = layerview.StatefulView<T>
