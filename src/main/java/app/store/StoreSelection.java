/*
 * A section value holding the available and unavailable store lists plus a geolocation flag.
 * Equality, hashing and text output all walk these three fields in the same fixed order.
 */
package app.store;

import app.result.ToStringHelper;

import hashing.HashHelper;

public final class StoreSelection extends PhotobookSection {
    public final java.util.List availableStores;
    public final java.util.List unavailableStores;
    public final boolean withGeolocation;

    public StoreSelection(java.util.List availableStores, java.util.List unavailableStores, boolean withGeolocation) {
        this.availableStores = availableStores;
        this.unavailableStores = unavailableStores;
        this.withGeolocation = withGeolocation;
    }

    /**
     * True for the same object, or for another StoreSelection whose two lists are equal element by
     * element and whose geolocation flag matches.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StoreSelection) {
                StoreSelection storeSelection = (StoreSelection) other;
                if (this.availableStores.equals(storeSelection.availableStores)) {
                    if (this.unavailableStores.equals(storeSelection.unavailableStores)) {
                        if (this.withGeolocation == storeSelection.withGeolocation) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The available list's hash times 31 is passed with the unavailable list to
        // HashHelper.combineListHash, and the flag's Boolean hash is added last without a further
        // multiply.
        int i3 = (this.availableStores.hashCode() * 31);
        java.util.List list = this.unavailableStores;
        return Boolean.hashCode(this.withGeolocation) + (HashHelper.combineListHash(i3, 31, list));
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("StoreSelection(availableStores=");
        sb2.append(this.availableStores);
        sb2.append(", unavailableStores=");
        sb2.append(this.unavailableStores);
        sb2.append(", withGeolocation=");
        // The flag and the closing parenthesis are handed to ToStringHelper.finishWithBoolean,
        // which yields the returned string.
        return ToStringHelper.finishWithBoolean(sb2, this.withGeolocation, ")");
    }
}
