/*
 * Field-less error case of UiState, shared through instance. All ErrorState objects are equal,
 * hash to one constant and print as Error.
 */
package app.orders2;

public final class ErrorState extends UiState {
    public static final ErrorState instance = new ErrorState();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ErrorState) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 1224001625;
    }

    public final String toString() {
        return "Error";
    }
}
