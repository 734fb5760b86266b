/*
 * Immutable latitude and longitude pair with value equality. No range check is applied, so any
 * double is accepted.
 */
package app.order.domain;

public final class OrderDetailsStoreCoordinatesDomainModel {
    public final double latitude;
    public final double longitude;

    public OrderDetailsStoreCoordinatesDomainModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OrderDetailsStoreCoordinatesDomainModel)) {
            return false;
        } else {
            OrderDetailsStoreCoordinatesDomainModel other = (OrderDetailsStoreCoordinatesDomainModel)o;
            // Double.compare makes NaN equal to NaN and 0.0 different from -0.0, keeping equals in
            // step with hashCode.
            if (Double.compare(this.latitude, other.latitude) != 0) {
                return false;
            } else {
                return Double.compare(this.longitude, other.longitude) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Double.hashCode folds the 64-bit pattern to 32 bits by XOR-ing its high and low halves.
        // The result is then 31 * latitude hash + longitude hash.
        return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderDetailsStoreCoordinatesDomainModel(latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(")");
        return builder.toString();
    }
}
