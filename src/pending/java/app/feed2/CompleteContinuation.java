/*
 * Continuation for HomeFeedViewModel.resolveImageAssetUrl. invokeSuspend saves the result, sets
 * the sign bit of label and calls resolveImageAssetUrl again with null and this object.
 */
package app.feed2;

public final class CompleteContinuation extends xx.c_2 {
    public Object result;
    public int label;
    public final HomeFeedViewModel this$0;

    public CompleteContinuation(HomeFeedViewModel homeFeedViewModel, xx.c_2 continuation) {
        super(continuation);
        this.this$0 = homeFeedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveImageAssetUrl(null, this);
    }
}
