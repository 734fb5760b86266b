package productflags

import app.coroutines2.FeatureFlags

/** Whether a premium product is one of the catalog's current products (a non-premium one never is). */
fun isProductEnabled(featureFlags: FeatureFlags, productCode: String, isPremium: Boolean): Boolean =
    isPremium && featureFlags.products.value?.products?.any { it.id == productCode } == true
