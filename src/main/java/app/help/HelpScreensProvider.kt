/*
 * Declares the serializable route types of the help graph: four screens without arguments and a
 * Feedback screen with an optional category and icon id.
 */
package app.help

import kotlinx.serialization.Serializable

@Serializable
sealed class HelpScreens {

    @Serializable
    data object HelpMenu : HelpScreens()

    @Serializable
    data object Faq : HelpScreens()

    @Serializable
    data object DebugMenu : HelpScreens()

    @Serializable
    data object FeedbackCategories : HelpScreens()

    @Serializable
    data class Feedback(
        val category: String? = null,
        val iconId: Int? = null,
    ) : HelpScreens()
}
