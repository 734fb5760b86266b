package db

import cart.ItemVariantEntity

/**
 * The store of the features' chosen variants, written from its one caller (storage.RaldaVoRepository, which is given
 * it): the variant of each feature, all written in one call.
 */
interface CartDatabase {
    fun fillTheVariantIds(entities: List<ItemVariantEntity>)
}
