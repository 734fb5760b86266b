package app.cropper

/** The smart-crop loading state under the name the loading screen (app.gardevia.LoadingScreen) reads. */
typealias PelteRexLoadingState = GardeViaPelteRexLoadingState

/** The actions the loading screen hands to its host, written from its calls: Cancel leaves the editor. */
abstract class BaseEditorAction {
    object Cancel : BaseEditorAction()
}
