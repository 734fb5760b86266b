/*
 * Immutable colour of four ints, red, green, blue and alpha, made either directly or from decoded
 * values with a presence bitmask. Neither constructor checks ranges, so values outside 0 to 255
 * are kept as given. equals compares the four ints with == in a fixed order, hashCode folds them
 * in the same order, and toString prints them under the short labels r, g, b and a.
 */
package app.order2;

import app.dispatch.SerialFieldHelperKt;
import app.draw.DrawUtils;
import app.message.MessageBuilderKt;
import app.serialization.SerializableType;

@SerializableType
public final class PageLayerFontColorDto {
    public static final PageLayerFontColorDtoCompanion Companion = new PageLayerFontColorDtoCompanion();
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;

    /**
     * Direct constructor: stores the four ints unchecked, with no mask involved.
     */
    public PageLayerFontColorDto(int red, int green, int blue, int alpha) {
        super();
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
        if (!(other instanceof PageLayerFontColorDto)) {
            return false;
        }
        PageLayerFontColorDto that = (PageLayerFontColorDto) other;
        // The first field that differs returns false; all four must match for equality.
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
        // Integer.hashCode is the identity, so for example red = 1 starts the fold at 31;
        // DrawUtils.combine adds green and blue, and alpha is added last.
        int result = Integer.hashCode(this.red) * 31;
        result = DrawUtils.combine(this.green, result, 31);
        result = DrawUtils.combine(this.blue, result, 31);
        return Integer.hashCode(this.alpha) + result;
    }

    @Override
    public final String toString() {
        return MessageBuilderKt.startWithInts(this.red, "PageLayerFontColorDto(r=", this.green, ", g=", ", b=").append(this.blue).append(", a=").append(this.alpha).append(")")
                .toString();
    }

    /**
     * Decoding constructor: all four low bits of seen must be set. For example, seen = 11 (0b1011)
     * gives 11 & 15 = 11, not 15, so the report runs and no object is produced.
     */
    public PageLayerFontColorDto(int seen, int red, int green, int blue, int alpha) {
        super();
        if (15 != (seen & 15)) {
            SerialFieldHelperKt.reportMissingFields(seen, 15, PageLayerFontColorDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
