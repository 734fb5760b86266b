/*
 * Abstract base with no members other than the constant $stable, which is 0.
 */
package app.viewmodel;

public abstract class UiEventHolder {
    public static final int $stable = 0;
}
