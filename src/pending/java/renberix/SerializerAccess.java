package renberix;

public final class SerializerAccess {
  /**
   * Always returns the shared $serializer.INSTANCE and never builds a new one.
   */
  public final w10.b_2 serializer() {
    return $serializer.INSTANCE;
  }
}
