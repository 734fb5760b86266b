/*
 * A serializable RGBA text colour stored as four integer channels. The constructor is the
 * deserializer's entry point: it assigns the channels only when all four presence bits are set and
 * otherwise reports the missing ones. Equality, hashing and text output all walk red, green, blue
 * and alpha in that order.
 */
package app.style;

import drawing.DrawUtils;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.message.MessageBuilderKt;

@Serializable
public final class TextColorDto {
    public static final TextColorDtoCompanion Companion = new TextColorDtoCompanion();
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;

    public TextColorDto(
            int capturedBitfield1,
            int red,
            int green,
            int blue,
            int alpha
    ) {
        // & binds tighter than ^, so only the low four bits are inverted; for example 0b0111
        // leaves a mask of 0b1000, meaning one field is missing and the else branch runs.
        int missingMask = capturedBitfield1
                & 0xF ^ 0xF;
        if (missingMask == 0) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        } else {
            // 15 is the set of all four required bits; this call throws, so the throw null after
            // it is never reached.
            PluginExceptionsKt.throwMissingFieldException(
                    capturedBitfield1,
                    15,
                    TextColorDtoSerializer.INSTANCE.getDescriptor()
            );
            throw null;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextColorDto)) {
            return false;
        }
        TextColorDto extractorDto = (TextColorDto) other;
        if (this.red != extractorDto.red) {
            return false;
        }
        if (this.green != extractorDto.green) {
            return false;
        }
        if (this.blue != extractorDto.blue) {
            return false;
        }
        if (this.alpha != extractorDto.alpha) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Red's hash times 31 seeds DrawUtils.combineIntHash for green and then blue; alpha's hash
        // is added last without another multiply.
        int hashCode = Integer.hashCode(this.red) * 31;
        int i2 = DrawUtils.combineIntHash(this.green, hashCode, 31);
        int i3 = DrawUtils.combineIntHash(this.blue, i2, 31);
        int result = (i3 + Integer.hashCode(this.alpha));
        return result;
    }

    public String toString() {
        // The helper writes the red and green values with their labels and is given the blue
        // label, so the appends below continue with blue and alpha.
        StringBuilder sb2 = MessageBuilderKt.builderWithInts(this.red, "TextColorDto(r=", this.green, ", g=", ", b=");
        sb2.append(this.blue);
        sb2.append(", a=");
        sb2.append(this.alpha);
        sb2.append(")");
        String result = sb2.toString();
        return result;
    }
}
