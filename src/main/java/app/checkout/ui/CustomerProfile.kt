package app.checkout.ui

import analytics.renberix.MessageSink
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel

/**
 * The CRM profile update with the checkout's customer info (the first commit's RenberixTracker.updateProfile, still
 * pending). The CRM sink in the build (CrmSink) sends nothing, as the tracker does while crmServiceEnabled is off.
 */
fun MessageSink.updateProfile(customerInfo: CheckoutCustomerInfoDomainModel) {
    (this as? ProfileSink)?.updateProfile(customerInfo)
}

/** A CRM sink that keeps a customer profile. */
interface ProfileSink {
    fun updateProfile(customerInfo: CheckoutCustomerInfoDomainModel)
}
