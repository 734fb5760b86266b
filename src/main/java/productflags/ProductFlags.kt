package productflags

import app.coroutines2.FeatureFlags

/**
 * Whether a premium product is one of the catalog's current products (a non-premium one never is).
 * No first-commit file gives this rule (PlaceOrderUseCase only passes these arguments).
 */
fun isProductEnabled(featureFlags: FeatureFlags, productCode: String, isPremium: Boolean): Boolean =
    isPremium && featureFlags.products.value?.products?.any { it.id == productCode } == true
