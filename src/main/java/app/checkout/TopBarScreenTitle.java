/*
 * Pairs two ints, screenIndex and value, as a value object whose equality, hash and text all come
 * from both.
 */
package app.checkout;

import app.message.MessageBuilderKt;

public final class TopBarScreenTitle {
    public final int screenIndex;
    public final int value;

    public TopBarScreenTitle(int i, int i2) {
        this.screenIndex = i;
        this.value = i2;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a TopBarScreenTitle
        // with both fields matching.
        if (this != other) {
            if (other instanceof TopBarScreenTitle) {
                TopBarScreenTitle topBarScreenTitle = (TopBarScreenTitle) other;
                if (this.screenIndex == topBarScreenTitle.screenIndex && this.value == topBarScreenTitle.value) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash: screenIndex 2 and value 5 give 2*31+5 = 67, while swapping
        // them gives 5*31+2 = 157, so the order of the fields matters.
        int result = Integer.hashCode(this.screenIndex) * 31;
        return Integer.hashCode(this.value) + result;
    }

    @Override
    public final String toString() {
        return MessageBuilderKt.buildMessage(this.screenIndex, "TopBarScreenTitle(screenIndex=", this.value, ", value=", ")");
    }
}
