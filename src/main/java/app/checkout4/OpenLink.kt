/*
 * A checkout action carrying the URL to open.
 */
package app.checkout4

public final data class OpenLink(val url: String) : CheckoutAction()
