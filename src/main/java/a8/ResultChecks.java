package a8;

/** kotlin.ResultKt.throwOnFailure for b0_2.J (internal to Kotlin callers, public to Java). */
final class ResultChecks {
  private ResultChecks() {}

  static void throwOnFailure(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
  }
}
