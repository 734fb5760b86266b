package app.cropper;

/**
 * Abstract class with no members except the public constant $stable, which is zero.
 */
public abstract class EditorStableA {
    public static final int $stable = 0;
}
