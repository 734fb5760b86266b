package app.feature

/** The local (device-only) feature switches of the debug menu, stored as local_feature_flag_<featureId>. */
enum class Feature(val featureId: String) {
    AUTO_FILL_CUSTOMER_INFO("auto_fill_customer_info"),
    AUTO_SELECT_STORE("auto_select_store"),
    DEBUG_FACES("debug_faces"),
}

/** The local feature switches (LocalFeatureFlags). */
interface FeatureFlags {
    fun isLocalFeatureEnabled(feature: Feature): Boolean
}
