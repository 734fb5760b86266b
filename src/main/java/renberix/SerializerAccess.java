package renberix;

public final class SerializerAccess {
  /**
   * Always returns the shared OptInDtoSerializer.INSTANCE and never builds a new one.
   */
  public final kotlinx.serialization.KSerializer<OptInDto> serializer() {
    return OptInDtoSerializer.INSTANCE;
  }
}
