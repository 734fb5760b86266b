/*
 * Marker interface that extends the javax.inject Provider contract without adding methods.
 */
package app.scoping;

import javax.inject.Provider;

public interface Provider2 extends Provider {
}
