/*
 * Handles the upgrade card's buttons and the steps that follow them, chosen by kind. Kinds 0 to 2
 * are close, upgrade and no thanks: each logs an analytics event and hides the card, and upgrade
 * and no thanks then add the designs to the cart with the upgrade or the original product id,
 * passing a new instance of kind 3 or 4 to addDesignsToCart. Kind 3 and any other kind launch
 * ApplyTokenCoroutine in the main scope with 0 or 1.
 */
package app.designer.callbacks

import app.analytics3.AnalyticsEventLogger
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.catalog.customproducts.designer.analytics
import app.log.CommonUtils
import app.enums.PriceUpgrade

/**
 * Button actions in upgrade modal.
 */
class UpgradeCardAction(
    val fragment: DesignerFragment,
    val upgrade: PriceUpgrade,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val logger = fragment.analytics() as AnalyticsEventLogger
                val productId = upgrade.productId
                val pageConfigId = fragment.productPageId
                logger.logEvent(
                    "ui_printDesigner_closed_upgradeCardPaper",
                    mapOf("productId" to productId, "productPageConfigId" to pageConfigId),
                )
                // DesignerContent shows the card only while upgradeVisible is true and upgradeCard
                // is non-null, so clearing both removes it the next time that content runs.
                fragment.upgradeVisible.value = false
                fragment.upgradeCard = null
            }
            1 -> {
                val logger = fragment.analytics() as AnalyticsEventLogger
                val productId = upgrade.productId
                val pageConfigId = fragment.productPageId
                // Kotlin's default toString is used, so 4.5 is logged as "4.5" while the card
                // showed "4.50".
                val upgradePrice = upgrade.price.toString()
                logger.logEvent(
                    "ui_printDesigner_upgradeCardPaperQualityUpgradeTapped",
                    mapOf("productId" to productId, "productPageConfigId" to pageConfigId, "upgradePrice" to upgradePrice),
                )
                fragment.upgradeVisible.value = false
                fragment.upgradeCard = null
                // Checked after logging and hiding, so a null upgradeProductId throws with the
                // card already gone and no cart call made.
                val upgradeProductId = fragment.upgradeProductId
                    ?: throw IllegalArgumentException("Required value was null.")
                fragment.addDesignsToCart(
                    fragment.getMaxDpi2(),
                    UpgradeCardAction(fragment, upgrade, 3),
                    upgradeProductId,
                )
            }
            2 -> {
                val logger = fragment.analytics() as AnalyticsEventLogger
                val productId = upgrade.productId
                val pageConfigId = fragment.productPageId
                val upgradePrice = upgrade.price.toString()
                logger.logEvent(
                    "ui_printDesigner_upgradeCardPaperQualityNoThanksTapped",
                    mapOf("productId" to productId, "productPageConfigId" to pageConfigId, "upgradePrice" to upgradePrice),
                )
                fragment.upgradeVisible.value = false
                fragment.upgradeCard = null
                // No thanks keeps the fragment's own product id, unlike the upgrade path above.
                val designProductId = fragment.productId
                fragment.addDesignsToCart(
                    fragment.getMaxDpi2(),
                    UpgradeCardAction(fragment, upgrade, 4),
                    designProductId,
                )
            }
            // Kind 3 is the instance the upgrade path creates; kind 4 from no thanks falls to the
            // else branch.
            3 -> {
                CommonUtils.launchInMainScope(
                    fragment,
                    ApplyTokenCoroutine(fragment, upgrade, null, 0),
                )
            }
            else -> {
                CommonUtils.launchInMainScope(
                    fragment,
                    ApplyTokenCoroutine(fragment, upgrade, null, 1),
                )
            }
        }
    }
}
