/*
 * Abstract callback reporting either successful completion or a failure with its cause.
 */
package app.callbacks;

public abstract class CompletionCallback {
    public abstract void onComplete();

    public abstract void onError(Throwable e);
}
