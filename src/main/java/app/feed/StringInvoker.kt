/*
 * Adapts a two-string handler to one string, always passing details.catalogId first and the given
 * id second.
 */
package app.feed

class StringInvoker(
    private val handler: (String, String) -> Unit,
    private val details: ProductDetails,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> handler(details.catalogId, id)
            else -> handler(details.catalogId, id)
        }
    }
}
