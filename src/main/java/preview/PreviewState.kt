package preview

/** The state that previewui.PreviewContent shows (app.assetview.ActionDispatcher's restart lambda); no first-commit file gives its members. */
class PreviewState
