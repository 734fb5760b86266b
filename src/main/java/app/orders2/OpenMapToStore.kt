/*
 * An order action that wraps a single OpenMapParams value.
 */
package app.orders2

import app.ui.lambda.OpenMapParams

data class OpenMapToStore(val openMapParams: OpenMapParams) : OrderAction()
