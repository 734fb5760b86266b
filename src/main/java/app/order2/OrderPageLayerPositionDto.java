/*
 * Immutable layer placement of x, y, width and height as doubles plus a locked flag, created only
 * from decoded values with a five-bit presence mask. No size or sign check is done, so negative or
 * NaN dimensions are kept. equals uses Double.compare, so NaN matches NaN and 0.0 differs from
 * -0.0, and hashCode covers the same fields, so equal objects hash alike.
 */
package app.order2;

import app.builders.StringBuilderUtil;
import app.dispatch.SerialFieldHelperKt;
import app.hash.HashHelper;
import app.message.MessageBuilderKt;
import app.serialization.SerializableType;

@SerializableType
public final class OrderPageLayerPositionDto {
    public static final OrderPageLayerPositionDtoCompanion Companion = new OrderPageLayerPositionDtoCompanion();
    public final double x;
    public final double y;
    public final double width;
    public final double height;
    public final boolean locked;

    public OrderPageLayerPositionDto(int seen, double x, double y, double width, double height, boolean locked) {
        super();
        // Mask 31 demands all five low bits. For example, seen = 30 (binary 11110) lacks bit 0 and
        // fails whatever else is set; the missing-field report runs, and throw null raises
        // NullPointerException if that report returns.
        if (31 != (seen & 31)) {
            SerialFieldHelperKt.reportMissingFields(seen, 31, OrderPageLayerPositionDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.locked = locked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderPageLayerPositionDto)) {
            return false;
        }
        OrderPageLayerPositionDto that = (OrderPageLayerPositionDto) other;
        if (Double.compare(this.x, that.x) != 0) {
            return false;
        }
        if (Double.compare(this.y, that.y) != 0) {
            return false;
        }
        if (Double.compare(this.width, that.width) != 0) {
            return false;
        }
        if (Double.compare(this.height, that.height) != 0) {
            return false;
        }
        // locked is the last check, so objects that differ only in the flag are still unequal.
        return this.locked == that.locked;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.x) * 31;
        result = HashHelper.combine(this.y, result, 31);
        result = HashHelper.combine(this.width, result, 31);
        result = HashHelper.combine(this.height, result, 31);
        // Boolean.hashCode gives 1231 for true and 1237 for false, and that value is added to the
        // folded hash of the four doubles.
        return Boolean.hashCode(this.locked) + result;
    }

    @Override
    public final String toString() {
        // The text lists x, y, width, height and locked in that order, using the separators passed
        // to the builder helpers.
        StringBuilder builder = MessageBuilderKt.startWithDouble(this.x, "OrderPageLayerPositionDto(x=", ", y=");
        builder.append(this.y);
        StringBuilderUtil.appendDouble(builder, ", width=", this.width, ", height=");
        return builder.append(this.height).append(", locked=").append(this.locked).append(")").toString();
    }
}
