/*
 * Immutable UI state wrapping a single alignment int, compared by value.
 */
package app.design3;

import app.result.StringFormats;

public final class DesignAlignmentUiState {

    public final int alignment;

    public DesignAlignmentUiState(int i) {
        this.alignment = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another DesignAlignmentUiState with the same alignment; for example, two
        // states with alignment 2 are equal and, through Integer.hashCode, also hash alike.
        return (obj instanceof DesignAlignmentUiState) && this.alignment == ((DesignAlignmentUiState) obj).alignment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.alignment);
    }

    @Override
    public final String toString() {
        return StringFormats.concat(this.alignment, "DesignAlignmentUiState(alignment=", ")");
    }
}
