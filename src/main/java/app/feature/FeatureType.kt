package app.feature

/**
 * The A/B-tested features that the app reads variants of. [featureId] is the id the features service
 * (FeaturesFetcher) answers with; the code does not name the ids, so they follow the remote config's key style.
 */
enum class FeatureType(val featureId: String) {
    CROSS_SELL("cross_sell"),
    PRINT_PRODUCT_PAGE_CROSS_SELL("print_product_page_cross_sell"),
    CARD_PRODUCT_PAGE_CROSS_SELL("card_product_page_cross_sell"),
    MINI_GALLERY("mini_gallery"),
    SMART_CROP("smart_crop"),
    HEADER_APP_ICON("header_app_icon"),
    SCREEN_RECORDING("screen_recording"),
    ON_BOARDING_SCREEN_RECORD("on_boarding_screen_record"),
}
