package gallery

/** The state that galleryui.GalleryContent shows (app.assetview.ActionDispatcher's restart lambda); no first-commit file gives its members. */
class GalleryState
