package api.feature.mapping

import api.feature.ABFeaturesDto
import app.features.FeatureDomainModel
import app.features.FeaturesDomainModel

/** The features service's answer as a domain model: each feature's id with its variant's id, in the answer's order. */
fun ABFeaturesDto.toPaletteColors(): FeaturesDomainModel =
    FeaturesDomainModel(ArrayList(features.map { FeatureDomainModel(it.id, it.variant.id) }))
