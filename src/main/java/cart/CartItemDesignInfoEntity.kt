/*
 * Records a cart item's design: optional parent, design and product page ids, a list of page ids
 * and an optional preview.
 */
package cart

data class CartItemDesignInfoEntity(
        val id: String,
        val parentId: String?,
        val designId: String?,
        val productPageId: String?,
        val pagesIds: List<String>,
        val previewUri: String?)
