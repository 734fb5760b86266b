/*
 * Returns the shared UserInfoDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class UserInfoDtoCompanion {
    public final KSerializer serializer() {
        return UserInfoDtoSerializer.INSTANCE;
    }
}
