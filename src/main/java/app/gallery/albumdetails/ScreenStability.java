/*
 * Abstract holder with a single constant $stable set to zero.
 */
package app.gallery.albumdetails;

public abstract class ScreenStability {
    public static final int $stable = 0;
}
