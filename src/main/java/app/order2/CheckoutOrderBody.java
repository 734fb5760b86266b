/*
 * Serializable marker interface whose Companion constant points at the shared
 * CheckoutOrderBodyCompanion.INSTANCE.
 */
package app.order2;

import app.serialization.SerializableType;

@SerializableType
public interface CheckoutOrderBody {
    CheckoutOrderBodyCompanion Companion = CheckoutOrderBodyCompanion.INSTANCE;
}
