/*
 * Serializable marker interface whose Companion constant points at the shared
 * CreateOrderBodyCompanion.INSTANCE.
 */
package app.order2;

import app.serialization.SerializableType;

@SerializableType
public interface CreateOrderBody {
    CreateOrderBodyCompanion Companion = CreateOrderBodyCompanion.INSTANCE;
}
