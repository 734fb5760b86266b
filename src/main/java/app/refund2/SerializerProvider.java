/*
 * Returns the shared UserInfoEmailDtoSerializer.INSTANCE for UserInfoEmailDto.
 */
package app.refund2;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
  public final KSerializer<UserInfoEmailDto> serializer() {
    return UserInfoEmailDtoSerializer.INSTANCE;
  }
}
