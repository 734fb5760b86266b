/*
 * Immutable crop rectangle of x, y, width and height plus a BlendMode, made either directly from
 * five values or from decoded values with a presence bitmask. Both constructors fill the same five
 * fields, and only the mask form checks completeness. childSerializers keeps BlendMode's lazy
 * serializer in its last slot. equals, hashCode and toString cover all five fields in one fixed
 * order.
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
public final class PageLayerCropDto {
    public static final PageLayerCropDtoCompanion Companion = new PageLayerCropDtoCompanion();
    /**
     * One slot per field; the four doubles get null and the mode slot holds the Lazy from
     * BlendMode.cachedSerializer itself.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, BlendMode.cachedSerializer};
    public final double x;
    public final double y;
    public final double width;
    public final double height;
    public final BlendMode mode;

    /**
     * The direct constructor checks no mask and does not check mode for null, so a null mode makes
     * hashCode throw NullPointerException later.
     */
    public PageLayerCropDto(double x, double y, double width, double height, BlendMode mode) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageLayerCropDto)) {
            return false;
        }
        PageLayerCropDto that = (PageLayerCropDto) other;
        // Double.compare is used instead of == so that NaN fields still compare equal, which keeps
        // equals consistent with Double.hashCode.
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
        return this.mode == that.mode;
    }

    @Override
    public final int hashCode() {
        // The fold starts at x's hash times 31, HashHelper.combine adds y, width and height, and
        // mode's hash is added last.
        int result = Double.hashCode(this.x) * 31;
        result = HashHelper.combine(this.y, result, 31);
        result = HashHelper.combine(this.width, result, 31);
        result = HashHelper.combine(this.height, result, 31);
        return this.mode.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The output lists x, y, width, height and mode in that order.
        StringBuilder builder = MessageBuilderKt.startWithDouble(this.x, "PageLayerCropDto(x=", ", y=");
        builder.append(this.y);
        StringBuilderUtil.appendDouble(builder, ", width=", this.width, ", height=");
        return builder.append(this.height).append(", mode=").append(this.mode).append(")").toString();
    }

    /**
     * Decoding constructor: 31 = 0b11111 needs one bit per field. seen = 31 passes, while seen =
     * 27 (0b11011) lacks bit 2 and fails through the missing-field report, or through
     * NullPointerException from throw null if the report returns.
     */
    public PageLayerCropDto(int seen, double x, double y, double width, double height, BlendMode mode) {
        super();
        if (31 != (seen & 31)) {
            SerialFieldHelperKt.reportMissingFields(seen, 31, PageLayerCropDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.mode = mode;
    }
}
