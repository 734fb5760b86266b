package app.help

/**
 * What the help screens hand their host (FeedbackRoute's and ShowHelpScreen's `onAction`), written from its callers:
 * they pass it on as app.feed.ActionDispatcher's `onNavigate`, which takes any action (app.ui.scaffold.OpenRefundAction).
 */
typealias WebPageOpened = Any?
