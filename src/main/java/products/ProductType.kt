package products

/**
 * The kind of a ready-made product, found by the part of its product code ([code]); the first
 * matching entry wins, so the premium cards come before the other cards. [isPremium]: the card's
 * premium paper variant (the designer's upgrade offer).
 */
enum class ProductType(val code: String, val isPremium: Boolean) {
    PREMIUM_CARD("premium", true),
    CARD("card", false),
    POSTER("poster", false),
    PRINT("print", false),
}
