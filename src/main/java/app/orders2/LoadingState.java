/*
 * Field-less loading case of UiState, shared through instance. All LoadingState objects are equal,
 * hash to one constant and print as Loading.
 */
package app.orders2;

public final class LoadingState extends UiState {
    public static final LoadingState instance = new LoadingState();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof LoadingState) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 1260160845;
    }

    public final String toString() {
        return "Loading";
    }
}
