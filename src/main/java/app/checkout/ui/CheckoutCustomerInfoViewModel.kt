/*
 * Holds the customer's contact details for checkout and keeps them in key-value storage as JSON.
 * On construction it either fills fixed sample values, when a local feature flag is on, or
 * restores the last saved JSON. saveCustomerInfo replaces the value in memory, writes it under the
 * same key and pushes it to the tracker's profile. getProductName resolves a product label from
 * the products already loaded. Several dependencies are cast to concrete classes, so passing any
 * other implementation throws ClassCastException.
 */
package app.checkout.ui

import androidx.lifecycle.ViewModel
import analytics.renberix.MessageSink
import analytics.renberix.RenberixTracker
import app.checkout6.CheckoutInputModel
import app.common.launchInScope
import app.common.parseJson
import app.feature.Feature
import app.feature.FeatureFlags
import app.feature.LocalFeatureFlags
import app.firebase.ConfigSource
import app.products.ProductsRepository
import app.products.ProductsRepositoryImpl
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl
import app.store.model.AvailableStoreDomainModel
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import app.log.CommonUtils

/**
 * The init block reads this key and saveCustomerInfo writes it.
 */
const val CURRENT_CHECKOUT_CUSTOMER_INFO = "checkout_customer_info"

class CheckoutCustomerInfoViewModel(
    val productsStore: ConfigSource,
    val preferences: KeyValueStorage,
    val productsRepository: ProductsRepository,
    val customerInfoRepository: MessageSink,
    featureFlags: FeatureFlags
) : ViewModel() {

    var checkoutInfoRepository: AvailableStoreDomainModel? = null
    var eventTracker: CheckoutInputModel? = null

    /**
     * All four fields start empty and stay that way when nothing is saved or the saved JSON fails
     * to parse.
     */
    var customerInfo: CheckoutCustomerInfoDomainModel =
        CheckoutCustomerInfoDomainModel(
            "",
            "",
            "",
            ""
        )

    init {
        // This requires the LocalFeatureFlags implementation. When the flag is on, stored data is
        // never read.
        if ((featureFlags as LocalFeatureFlags).isLocalFeatureEnabled(Feature.AUTO_FILL_CUSTOMER_INFO)) {
            customerInfo =
                CheckoutCustomerInfoDomainModel(
                    "Test",
                    "Do Not Print",
                    "2345555555",
                    "android@shop.example"
                )
        } else {
            // get current
            (preferences as KeyValueStorageImpl).get(CURRENT_CHECKOUT_CUSTOMER_INFO, null, String::class)?.let {
                // A null parse result keeps the empty default.
                parseJson(CheckoutCustomerInfoDomainModel::class.java, it)?.let { model ->
                    customerInfo = model
                }
            }
        }
    }

    /**
     * Returns "" when products are not loaded yet, no id matches, or the label or its name is
     * null. With duplicate ids, the first match wins.
     */
    fun getProductName(productId: String): String {
        return (productsRepository as ProductsRepositoryImpl).products.value?.products
            ?.firstOrNull { it.id == productId }?.label?.name ?: ""
    }

    fun saveCustomerInfo(customerInfo: CheckoutCustomerInfoDomainModel) {
        // The in-memory value changes first, whatever happens to serialization below.
        this.customerInfo = customerInfo
        // A serialization failure is swallowed. An empty string is then stored in place of the
        // JSON.
        val json = try {
            CommonUtils.toJson(CheckoutCustomerInfoDomainModel::class.java, customerInfo)
        } catch (e: Throwable) {
            null
        }
        (preferences as KeyValueStorageImpl).put(CURRENT_CHECKOUT_CUSTOMER_INFO, json ?: "", String::class)
        (customerInfoRepository as RenberixTracker).updateProfile(customerInfo)
        //launch a new scope
        launchInScope {
        }
    }
}
