package app.errors;

import io.ktor.client.statement.HttpResponse;

import app.util.concurrent.CoroutineExceptions;

import i10.e0_2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

/**
 * Completion handler for {@link HttpClient} that acts only when the job ended with an error:
 * kind 0 passes the owner's scope to {@code e0_2.i}, kind 1 hands an error value to the
 * owner's state.
 */
public final class ErrorHandler implements Function1<Throwable, a0_2> {

  public final HttpClient owner;
  public final int kind;

  public ErrorHandler(HttpClient owner) {
    this.kind = 0;
    this.owner = owner;
  }

  /**
   * The response is not stored; this constructor only selects kind 1.
   */
  public ErrorHandler(HttpClient owner, HttpResponse response) {
    this.kind = 1;
    this.owner = owner;
  }

  @Override
  public a0_2 invoke(Throwable args) {
    switch (this.kind) {
      case 0:
        // A null throwable means the job completed normally, so both kinds do nothing then.
        if (args != null) {
          e0_2.i(this.owner.scope, null);
        }
        break;
      default:
        if (args != null) {
          this.owner.state.v(CoroutineExceptions.bufferFive);
        }
        break;
    }
    return a0_2.a;
  }
}
