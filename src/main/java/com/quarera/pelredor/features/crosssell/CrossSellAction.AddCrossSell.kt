/*
 * CrossSellAction for the add tap, carrying the cross-selling product string and a tracking event
 * name.
 */
package com.quarera.pelredor.features.crosssell

import com.quarera.core.model.analytics.Track
import crossselling.CrossSellAction

@Track(eventName = "ui_productCrossSell_addTapped")
data class AddCrossSell(val crossSellingProduct: String) : CrossSellAction()
