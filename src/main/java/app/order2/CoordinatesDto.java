/*
 * Immutable pair of doubles, longitude and latitude, created through a constructor that also takes
 * a bitmask of the fields seen while decoding. equals and hashCode both go through Double.compare
 * and Double.hashCode, so NaN equals NaN, 0.0 differs from -0.0, and the two methods stay
 * consistent.
 */
package app.order2;

import app.dispatch.SerialFieldHelperKt;
import app.message.MessageBuilderKt;
import app.serialization.SerializableType;

@SerializableType
public final class CoordinatesDto {
    public static final CoordinatesDtoCompanion Companion = new CoordinatesDtoCompanion();
    public final double longitude;
    public final double latitude;

    public CoordinatesDto(int seen, double longitude, double latitude) {
        super();
        // Mask 3 requires both low bits of seen. For example, seen = 1 gives 1 & 3 = 1, not 3, so
        // the missing-field report runs, while seen = 7 passes because higher bits are dropped. If
        // the report returns, throw null raises NullPointerException, so no object is made.
        if (3 != (seen & 3)) {
            SerialFieldHelperKt.reportMissingFields(seen, 3, CoordinatesDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoordinatesDto)) {
            return false;
        }
        CoordinatesDto that = (CoordinatesDto) other;
        if (Double.compare(this.longitude, that.longitude) != 0) {
            return false;
        }
        return Double.compare(this.latitude, that.latitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Longitude's hash times 31 plus latitude's hash; int overflow wraps silently.
        int result = Double.hashCode(this.longitude);
        return result * 31 + Double.hashCode(this.latitude);
    }

    @Override
    public final String toString() {
        return MessageBuilderKt.startWithDouble(this.longitude, "CoordinatesDto(longitude=", ", latitude=").append(this.latitude).append(")").toString();
    }
}
