/*
 * Marker type taken by SingleInstanceProvider.wrap; it adds no methods of its own.
 */
package app.scoping;

public interface ScopedProvider extends Provider2 {
}
