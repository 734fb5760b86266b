/*
 * Empty abstract base type; PlancheToggle is its only subclass in this code.
 */
package app.cropper;

public abstract class PlancheActionBase {
}
