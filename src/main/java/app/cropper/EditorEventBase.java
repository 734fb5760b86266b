package app.cropper;

/**
 * Empty abstract type with no state or behaviour of its own.
 */
public abstract class EditorEventBase {
    /** The loading screen's cancel of the smart crop (app.gardevia.LoadingScreen). */
    public static final EditorEventBase CancelPelteRex = new EditorEventBase() {};
}
