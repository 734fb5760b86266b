package app.order2;

import app.serialization.TypeSerializer;

public final class UserInfoDtoCompanion {
    /**
     * Returns the shared UserInfoDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return UserInfoDtoSerializer.INSTANCE;
    }
}
