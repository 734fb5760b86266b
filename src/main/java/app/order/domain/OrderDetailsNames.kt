package app.order.domain

// The order details models name these classes more shortly than their declarations do.
typealias OrderDetailsTaxDetailDomainModel = OrderTaxDetailDomainModel
typealias OrderDetailsLabel = OrderDetailsLabelDomainModel
typealias OrderDetailsCrop = OrderDetailsCropDomainModel
typealias Colors = ColorsDomainModel
typealias Font = FontDomainModel
typealias OrderDetails = OrderDetailsDomainModel
typealias OrderTaxDetail = OrderTaxDetailDomainModel
typealias OrderDetailsItem = OrderDetailsItemDomainModel
