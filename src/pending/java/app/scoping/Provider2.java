package app.scoping;

import qx.InstanceSupplier;

/**
 * This is the shared provider type in this package. It adds nothing to InstanceSupplier.
 */
public interface Provider2 extends InstanceSupplier {
}
