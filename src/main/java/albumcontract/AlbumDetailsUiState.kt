package albumcontract

/** A state of the album details screen: the kinds are the members of `AlbumDetailsState`. */
abstract class AlbumDetailsUiState
