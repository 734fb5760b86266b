package app.cropper;

/**
 * Empty abstract type with no state or behaviour of its own.
 */
public abstract class EditorEventBase {
}
