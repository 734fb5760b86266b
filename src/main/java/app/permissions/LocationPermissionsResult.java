/*
 * Holds one LocationPermission value. Two results are equal only when they hold the very same
 * value by ==, and the hash is that value's hashCode times 31, so type must be non-null.
 */
package app.permissions;

import permission.LocationPermission;

public final class LocationPermissionsResult {
    public final LocationPermission type;

    public LocationPermissionsResult(LocationPermission type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocationPermissionsResult) {
                LocationPermissionsResult otherResult = (LocationPermissionsResult) other;
                if (type == otherResult.type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The shouldAskRationale part is fixed text. Only type changes the output.
        return "LocationPermissionsResult(type=" + type + ", shouldAskRationale=null)";
    }
}
