/*
 * Mutable holder for four float edges, an enabled flag, a row count and a column count.
 */
package app.insets;

public final class Margins {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public boolean enabled;
    public int rows;
    public int columns;
}
