/*
 * A serializable font axis range with default, minimum, maximum and step values. The constructor
 * is the deserialization entry point and checks a presence bitmask before it assigns any field.
 * Equality compares each double with Double.compare, and hashing and text output follow the order
 * default, min, max, step.
 */
package app.style;

import hashing.HashHelper;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.message.MessageBuilderKt;

import app.builders.StringBuilderUtil;

@Serializable
public final class FontAxisDto {
    public static final FontAxisDtoCompanion Companion = new FontAxisDtoCompanion();
    public final double minValue;
    public final double defaultValue;
    public final double maxValue;
    public final double step;

    public FontAxisDto(int capturedBitfield1, double defaultValue, double minValue, double maxValue, double step) {
        // The low four bits mark which of the four fields were decoded, and XOR with 0xF leaves
        // one bit set for each missing field; for example 0b1011 gives 0b0100, so one field is
        // absent.
        int missingMask = capturedBitfield1 & 0xF ^ 0xF;
        if (missingMask == 0) {
            this.defaultValue = defaultValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.step = step;
        } else {
            // A nonzero mask ends here: the call throws and reports the bits against the
            // descriptor with 15 as the required set, so the throw null after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(capturedBitfield1, 15, FontRangeDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontAxisDto)) {
            return false;
        }
        FontAxisDto fontAxisDto = (FontAxisDto) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with Double.hashCode.
        if (Double.compare(this.defaultValue, fontAxisDto.defaultValue) != 0) {
            return false;
        }
        if (Double.compare(this.minValue, fontAxisDto.minValue) != 0) {
            return false;
        }
        if (Double.compare(this.maxValue, fontAxisDto.maxValue) != 0) {
            return false;
        }
        if (Double.compare(this.step, fontAxisDto.step) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Default, min and max are folded in order through HashHelper.combineDoubleHash with
        // multiplier 31, then step's hash is added without a further multiply.
        int hashCode = Double.hashCode(this.defaultValue) * 31;
        int i3 = HashHelper.combineDoubleHash(this.minValue, hashCode, 31);
        int i4 = HashHelper.combineDoubleHash(this.maxValue, i3, 31);
        int result = (i4 + Double.hashCode(this.step));
        return result;
    }

    public String toString() {
        // The helper starts the text with the default value and its labels, and the appends below
        // add min, max and step in turn, then close with a parenthesis.
        StringBuilder sb = MessageBuilderKt.builderWithDouble(this.defaultValue, "FontAxisDto(default=", ", min=");
        sb.append(this.minValue);
        StringBuilderUtil.appendDouble(sb, ", max=", this.maxValue, ", step=");
        sb.append(this.step);
        sb.append(")");
        String result = sb.toString();
        return result;
    }
}
