package app.feature

/**
 * The A/B-tested features that the app reads variants of. [featureId] is the id the features service
 * (FeaturesFetcher) answers with; the code does not name the ids, so they are the constants' names, as the backend
 * replacement answers them.
 */
enum class FeatureType(val featureId: String) {
    CROSS_SELL("CROSS_SELL"),
    PRINT_PRODUCT_PAGE_CROSS_SELL("PRINT_PRODUCT_PAGE_CROSS_SELL"),
    CARD_PRODUCT_PAGE_CROSS_SELL("CARD_PRODUCT_PAGE_CROSS_SELL"),
    MINI_GALLERY("MINI_GALLERY"),
    SMART_CROP("SMART_CROP"),
    HEADER_APP_ICON("HEADER_APP_ICON"),
    SCREEN_RECORDING("SCREEN_RECORDING"),
    ON_BOARDING_SCREEN_RECORD("ON_BOARDING_SCREEN_RECORD"),
}
