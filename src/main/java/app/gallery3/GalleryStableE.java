package app.gallery3;

/**
 * Abstract class with a single public constant, $stable, equal to zero.
 */
public abstract class GalleryStableE {
    public static final int $stable = 0;
}
