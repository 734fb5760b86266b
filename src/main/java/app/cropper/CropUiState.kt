package app.cropper

/**
 * The GardeVia screen's state, written from its subclasses: [GardeViaSuccessState] (the items under review),
 * [AxisMode] and the [LoadingUiState]s such as [GardeViaPelteRexLoadingState] (the smart crop preparing the items).
 */
abstract class CropUiState

/** A state in which the screen shows its loading progress. */
abstract class LoadingUiState : CropUiState()

/** The design of the smart crop's loading animation ([GardeViaPelteRexLoadingState.animationPart]). */
abstract class PelteRexAnimationPart

/** The loading animation's default design. */
object DefaultAnimationPart : PelteRexAnimationPart()
