/*
 * Feature type, id and assigned variant; toString labels it Feature.
 */
package app.feature

data class FeatureVariant(
        val type: FeatureType,
        val featureId: String,
        val variantId: String
) {

    override fun toString(): String = "Feature(type=$type, featureId=$featureId, variantId=$variantId)"
}
