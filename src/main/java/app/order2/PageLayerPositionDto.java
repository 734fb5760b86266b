/*
 * Immutable layer placement of x, y, width and height as doubles plus a locked flag, made directly
 * or from decoded values with a five-bit presence mask. The direct constructor has no locked
 * parameter and always sets the flag to true, while the decoding one copies whatever it is given.
 * No size or sign check is made. equals and hashCode cover the same five fields, so equal objects
 * hash alike.
 */
package app.order2;

import app.builders.StringBuilderUtil;
import app.dispatch.SerialFieldHelperKt;
import app.hash.HashHelper;
import app.message.MessageBuilderKt;
import app.serialization.SerializableType;

@SerializableType
public final class PageLayerPositionDto {
    public static final PageLayerPositionDtoCompanion Companion = new PageLayerPositionDtoCompanion();
    public final double x;
    public final double y;
    public final double width;
    public final double height;
    public final boolean locked;

    /**
     * locked is always true here, so an unlocked instance can come only from the decoding
     * constructor.
     */
    public PageLayerPositionDto(double x, double y, double width, double height) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.locked = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageLayerPositionDto)) {
            return false;
        }
        PageLayerPositionDto that = (PageLayerPositionDto) other;
        // Double.compare makes NaN equal NaN and separates 0.0 from -0.0, which matches
        // Double.hashCode.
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
        return this.locked == that.locked;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.x) * 31;
        result = HashHelper.combine(this.y, result, 31);
        result = HashHelper.combine(this.width, result, 31);
        result = HashHelper.combine(this.height, result, 31);
        // Boolean.hashCode adds 1231 for true or 1237 for false to the folded hash of the four
        // doubles.
        return Boolean.hashCode(this.locked) + result;
    }

    @Override
    public final String toString() {
        // The output lists x, y, width, height and locked in that order.
        StringBuilder builder = MessageBuilderKt.startWithDouble(this.x, "PageLayerPositionDto(x=", ", y=");
        builder.append(this.y);
        StringBuilderUtil.appendDouble(builder, ", width=", this.width, ", height=");
        return builder.append(this.height).append(", locked=").append(this.locked).append(")").toString();
    }

    /**
     * Decoding constructor: mask 31 needs all five bits. For example, seen = 15 lacks the top bit,
     * since 15 & 31 = 15, so the missing-field report runs instead of building the object.
     */
    public PageLayerPositionDto(int seen, double x, double y, double width, double height, boolean locked) {
        super();
        if (31 != (seen & 31)) {
            SerialFieldHelperKt.reportMissingFields(seen, 31, PageLayerPositionDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.locked = locked;
    }
}
