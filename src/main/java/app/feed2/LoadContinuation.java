/*
 * Continuation for HomeFeedViewModel.loadLatestOrder. invokeSuspend records the result, sets the
 * sign bit of label and re-enters loadLatestOrder with this object.
 */
package app.feed2;

public final class LoadContinuation extends xx.c_2 {
    public Object result;
    public int label;
    public final HomeFeedViewModel sections;

    public LoadContinuation(HomeFeedViewModel homeFeedViewModel, xx.c_2 continuation) {
        super(continuation);
        this.sections = homeFeedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sections.loadLatestOrder(this);
    }
}
