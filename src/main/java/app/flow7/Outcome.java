/*
 * Base of result states that each carry a data payload: LoadingState, ProgressState, FailureState
 * and EmptyState. map builds the same kind of state around the transformed payload, and unwrap
 * returns the payload unchanged. Any other subclass makes both methods throw
 * NoWhenBranchMatchedException.
 */
package app.flow7;

import app.media2.MediaSupport;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public abstract class Outcome {
    public static final MediaSupport factory = new MediaSupport(23);

    public final Outcome map(Function1 transform) {
        if (this instanceof LoadingState) {
            Object mapped = transform.invoke(((LoadingState) this).data);
            return new LoadingState(mapped);
        }
        if (this instanceof ProgressState) {
            ProgressState progressState = (ProgressState) this;
            Object mapped = transform.invoke(progressState.getData());
            // The progress value is carried over as it is. Only the payload passes through
            // transform.
            return new ProgressState(progressState.getProgress(), mapped);
        }
        if (this instanceof FailureState) {
            FailureState failureState = (FailureState) this;
            Object mapped = transform.invoke(failureState.getData());
            // A failure is rebuilt through MediaSupport.wrapThrowable, which gets the original
            // throwable and the new payload.
            return MediaSupport.wrapThrowable(failureState.getThrowable(), mapped);
        }
        if (!(this instanceof EmptyState)) {
            throw new NoWhenBranchMatchedException();
        }
        Object mapped = transform.invoke(((EmptyState) this).data);
        return new EmptyState(mapped);
    }

    public final Object unwrap() {
        if (this instanceof LoadingState) {
            return ((LoadingState) this).data;
        }
        if (this instanceof ProgressState) {
            return ((ProgressState) this).getData();
        }
        if (this instanceof FailureState) {
            return ((FailureState) this).getData();
        }
        if (!(this instanceof EmptyState)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((EmptyState) this).data;
    }
}
