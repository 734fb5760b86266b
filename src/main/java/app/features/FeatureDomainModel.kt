package app.features

/**
 * Represents a feature with its variant assignment.
 */
data class FeatureDomainModel(
    val id: String,
    val variant: String
)
