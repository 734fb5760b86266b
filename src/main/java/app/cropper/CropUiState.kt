package app.cropper

/**
 * The GardeVia screen's state, written from its subclasses: [GardeViaSuccessState] (the items under review),
 * [AxisMode] and the [LoadingUiState]s such as [GardeViaPelteRexLoadingState] (the smart crop preparing the items).
 */
abstract class CropUiState

/** A state in which the screen shows its loading progress. */
abstract class LoadingUiState : CropUiState()

/** The design of the smart crop's loading animation ([GardeViaPelteRexLoadingState.animationPart]). */
sealed class PelteRexAnimationPart

/** The loading animation's first part: finding faces and centring the photos (steps 1 and 2). */
object FirstLoadingPart : PelteRexAnimationPart()

/** The loading animation's second part: preparing the preview (step 3). */
object SecondLoadingPart : PelteRexAnimationPart()

/** The loading animation's default design: its first part. */
val DefaultAnimationPart: PelteRexAnimationPart get() = FirstLoadingPart
