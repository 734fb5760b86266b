/*
 * An order action that wraps a single OpenDialerParams value.
 */
package app.orders2

import app.ui.lambda.OpenDialerParams

data class OpenDialerForStore(val openDialerParams: OpenDialerParams) : OrderAction()
