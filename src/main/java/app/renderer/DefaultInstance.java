/*
 * Stateless singleton reached only through INSTANCE.
 */
package app.renderer;

public final class DefaultInstance {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
