/*
 * Immutable crop rectangle of four doubles plus a BlendMode, created from decoded values whose
 * presence is recorded in a bitmask. childSerializers lines up with the five fields and carries
 * BlendMode's lazy serializer in the last slot. equals, hashCode and toString all read the five
 * fields in the same order, so adding a field means updating each of them and the mask.
 */
package app.order2;

import app.builders.StringBuilderUtil;
import app.dispatch.SerialFieldHelperKt;
import app.hash.HashHelper;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.message.MessageBuilderKt;
import app.serialization.SerializableType;
import kotlin.LazyThreadSafetyMode;

@SerializableType
public final class OrderPageLayerCropDto {
    public static final OrderPageLayerCropDtoCompanion Companion = new OrderPageLayerCropDtoCompanion();
    /**
     * Five slots, one per field in declaration order. Only the last is non-null, and it holds the
     * same Lazy object as BlendMode.cachedSerializer rather than a resolved serializer.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, BlendMode.cachedSerializer};
    public final double x;
    public final double y;
    public final double width;
    public final double height;
    public final BlendMode mode;

    public OrderPageLayerCropDto(int seen, double x, double y, double width, double height, BlendMode mode) {
        super();
        // 31 is binary 11111, one bit per field, and every bit must be set. For example, seen = 15
        // gives 15 & 31 = 15, which lacks the top bit and fails, while seen = 63 passes because
        // higher bits are masked off.
        if (31 != (seen & 31)) {
            SerialFieldHelperKt.reportMissingFields(seen, 31, OrderPageLayerCropDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // mode is stored without a null check. A null mode later makes hashCode throw
        // NullPointerException, while equals and toString still work.
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderPageLayerCropDto)) {
            return false;
        }
        OrderPageLayerCropDto that = (OrderPageLayerCropDto) other;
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
        // mode is compared by reference with ==, so two equal rectangles must share the same
        // BlendMode object.
        return this.mode == that.mode;
    }

    @Override
    public final int hashCode() {
        // x's hash times 31 starts the fold, HashHelper.combine adds y, width and height in turn,
        // and mode's hash is added last with no final multiply.
        int result = Double.hashCode(this.x) * 31;
        result = HashHelper.combine(this.y, result, 31);
        result = HashHelper.combine(this.width, result, 31);
        result = HashHelper.combine(this.height, result, 31);
        return this.mode.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text lists x, y, width, height and mode in that order, using the separators passed
        // to the builder helpers.
        StringBuilder builder = MessageBuilderKt.startWithDouble(this.x, "OrderPageLayerCropDto(x=", ", y=");
        builder.append(this.y);
        StringBuilderUtil.appendDouble(builder, ", width=", this.width, ", height=");
        return builder.append(this.height).append(", mode=").append(this.mode).append(")").toString();
    }
}
