package albumcontract

/** A user event of the album details screen: the kinds are the members of `AlbumDetailsEvent`. */
abstract class AlbumDetailsUiEvent
