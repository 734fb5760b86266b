package app.refund2;

import app.serialization.b_2;

public final class SerializerProvider {
  /**
   * Returns the same shared instance on every call; no new serializer is built.
   */
  public final b_2 serializer() {
    return UserInfoEmailDtoSerializer.INSTANCE;
  }
}
