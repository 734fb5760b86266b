/*
 * Event carrying the format key the user picked, which onEvent switches the page to.
 */
package app.product2

data class FormatSelected(val format: String) : ProductPageEvent()
