package app.helpmenu

/**
 * The help menu's entries as its items hand them on (ScreensKt.HelpMenuItems through `actions.ActionLambda` kinds
 * 4-7) and app.feed.ActionDispatcher routes them: the FAQ, the feedback categories, the refund and the debug menu.
 */
enum class NavAction { Faq, Feedback, Refund, DebugMenu }
