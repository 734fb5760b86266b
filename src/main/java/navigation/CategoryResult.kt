package navigation

/** What the category screen shows or asks for; [CategorySuccess] is its loaded category. */
abstract class CategoryResult
