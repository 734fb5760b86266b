/*
 * Wraps a raw ArrayList as a value object whose equality, hash code and text form all delegate to
 * that list, so two instances holding equal lists are equal.
 */
package app.domain.design;

import java.util.ArrayList;

public final class DesignErrorList {
    /**
     * The constructor stores the caller's reference without copying it, so later changes to that
     * list change equals and hashCode results. It must be non-null, because equals and hashCode
     * call its methods directly.
     */
    public final ArrayList errors;

    public DesignErrorList(ArrayList errors) {
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DesignErrorList) {
                DesignErrorList other = (DesignErrorList)o;
                if (!this.errors.equals(other.errors)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.errors.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DesignError(errors=");
        builder.append(this.errors);
        builder.append(")");
        return builder.toString();
    }
}
