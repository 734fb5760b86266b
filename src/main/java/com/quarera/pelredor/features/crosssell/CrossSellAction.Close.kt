/*
 * CrossSellAction for the close tap, carrying the cross-selling product string and a tracking
 * event name.
 */
package com.quarera.pelredor.features.crosssell

import com.quarera.core.model.analytics.Track
import crossselling.CrossSellAction

@Track(eventName = "ui_productCrossSell_closeTapped")
data class Close(val crossSellingProduct: String) : CrossSellAction()
