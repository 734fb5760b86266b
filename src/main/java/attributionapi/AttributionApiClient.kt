package attributionapi

/** The attribution workers' name for the attribution API client. */
typealias AttributionApiClient = attribution.AttributionApiClient
