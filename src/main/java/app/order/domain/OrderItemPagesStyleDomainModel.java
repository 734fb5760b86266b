/*
 * Value object holding a single alignment string.
 */
package app.order.domain;

public final class OrderItemPagesStyleDomainModel {
    public final String alignment;

    public OrderItemPagesStyleDomainModel(String alignment) {
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderItemPagesStyleDomainModel) {
                OrderItemPagesStyleDomainModel other = (OrderItemPagesStyleDomainModel)o;
                // alignment must be non-null, because equals and hashCode call its methods. A null
                // value throws NullPointerException there.
                if (!this.alignment.equals(other.alignment)) {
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
        // The hash is 31 times the string's hash. For example, alignment "a" (hash 97) gives 3007.
        return this.alignment.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderItemPagesStyleDomainModel(alignment=");
        builder.append(this.alignment);
        // For alignment "left" the text becomes OrderItemPagesStyleDomainModel(alignment=left,
        // textTransform=).
        builder.append(", textTransform=");
        builder.append(")");
        return builder.toString();
    }
}
