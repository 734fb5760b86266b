/*
 * Wraps a raw ArrayList of orders as a value object whose equals, hashCode and toString all
 * delegate to the list.
 */
package app.order.domain;

import java.util.ArrayList;

public final class OrderHistoryDomainModel {
    /**
     * The caller's list is kept by reference without copying it, so mutating it afterwards changes
     * equality and hash. It must be non-null, since equals and hashCode call it directly.
     */
    public final ArrayList orders;

    public OrderHistoryDomainModel(ArrayList orders) {
        this.orders = orders;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderHistoryDomainModel) {
                OrderHistoryDomainModel other = (OrderHistoryDomainModel)o;
                if (!this.orders.equals(other.orders)) {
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
        return this.orders.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderHistoryDomainModel(orders=");
        builder.append(this.orders);
        builder.append(")");
        return builder.toString();
    }
}
