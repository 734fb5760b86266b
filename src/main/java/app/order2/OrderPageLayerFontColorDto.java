/*
 * Immutable colour of four ints, red, green, blue and alpha, created from decoded values together
 * with a presence bitmask. No range check is made, so any int, negative or above 255, is kept as
 * given. equals compares all four with ==, and hashCode and toString visit them in the same order.
 */
package app.order2;

import app.dispatch.SerialFieldHelperKt;
import app.draw.DrawUtils;
import app.message.MessageBuilderKt;
import app.serialization.SerializableType;

@SerializableType
public final class OrderPageLayerFontColorDto {
    public static final OrderPageLayerFontColorDtoCompanion Companion = new OrderPageLayerFontColorDtoCompanion();
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;

    public OrderPageLayerFontColorDto(int seen, int red, int green, int blue, int alpha) {
        super();
        // All four low bits must be set. For example, seen = 7 gives 7 & 15 = 7, not 15, so the
        // fourth value is reported missing and no object results.
        if (15 != (seen & 15)) {
            SerialFieldHelperKt.reportMissingFields(seen, 15, OrderPageLayerFontColorDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderPageLayerFontColorDto)) {
            return false;
        }
        OrderPageLayerFontColorDto that = (OrderPageLayerFontColorDto) other;
        // Plain int comparison; the fields are checked in red, green, blue, alpha order and the
        // first mismatch returns false.
        if (this.red != that.red) {
            return false;
        }
        if (this.green != that.green) {
            return false;
        }
        if (this.blue != that.blue) {
            return false;
        }
        return this.alpha == that.alpha;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the fold starts at red * 31,
        // DrawUtils.combine adds green and blue, and alpha is added unmultiplied at the end.
        int result = Integer.hashCode(this.red) * 31;
        result = DrawUtils.combine(this.green, result, 31);
        result = DrawUtils.combine(this.blue, result, 31);
        return Integer.hashCode(this.alpha) + result;
    }

    @Override
    public final String toString() {
        // Labels use the short names r, g, b and a rather than the field names.
        return MessageBuilderKt.startWithInts(this.red, "OrderPageLayerFontColorDto(r=", this.green, ", g=", ", b=").append(this.blue).append(", a=").append(this.alpha)
                .append(")").toString();
    }
}
