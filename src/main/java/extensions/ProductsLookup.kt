/*
 * Finds a product within a products model by matching its id.
 */
package extensions

import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel

/**
 * The first matching product wins, and null means no product has that id.
 */
fun ProductsDomainModel.findProductById(id: String): ProductDomainModel? = products.find { it.id == id }
