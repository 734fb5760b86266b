package a8;

/** kotlin.ResultKt.throwOnFailure and createFailure for b0_2.J and b0_2.p (internal to Kotlin callers, public to Java). */
final class ResultChecks {
  private ResultChecks() {}

  static void throwOnFailure(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
  }

  static Object createFailure(Throwable exception) {
    return kotlin.ResultKt.createFailure(exception);
  }
}
