package debugmenu

/** The state that debugmenu.DebugMenuContent shows (app.assetview.ActionDispatcher's restart lambda); no first-commit file gives its members. */
class DebugMenuState
