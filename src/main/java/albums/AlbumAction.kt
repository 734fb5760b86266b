package albums

// An action on the albums screen.
abstract class AlbumAction
