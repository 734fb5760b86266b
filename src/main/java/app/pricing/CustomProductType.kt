package app.pricing

/** The kinds of custom product the designer makes; [key] is the catalog's name for them. */
enum class CustomProductType(val key: String) {
    CARDS("cards"),
    POSTERS("posters"),
}
