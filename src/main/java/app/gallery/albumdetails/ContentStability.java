/*
 * Abstract holder with a single constant $stable set to zero.
 */
package app.gallery.albumdetails;

public abstract class ContentStability {
    public static final int $stable = 0;
}
