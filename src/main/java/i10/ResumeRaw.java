package i10;

import kotlin.coroutines.Continuation;

/** Continuation.resumeWith with a raw Result value (a Result is its value, or a failure, on the JVM): see k_2.kt. */
final class ResumeRaw {
  private ResumeRaw() {}

  @SuppressWarnings("unchecked")
  static void resumeWith(Continuation<?> continuation, Object raw) {
    ((Continuation<Object>) continuation).resumeWith(raw);
  }
}
