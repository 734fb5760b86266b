package app.product4

import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.GroupLabelDomainModel

/** A selected photo as [quantityDiscounts] hands it to StarRow: its image (an address or Uri). */
typealias QuantitiesModel = Any

/** The group's label and picture under the names [productGroupItem] reads. */
val GroupDomainModel.label: GroupLabelDomainModel get() = labels
val GroupDomainModel.backgroundImage: String get() = projectionUrl
