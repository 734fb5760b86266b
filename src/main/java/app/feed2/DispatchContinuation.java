/*
 * Resumes HomeFeedViewModel.buildItem. invokeSuspend stores the incoming result and sets the sign
 * bit of label. It then calls buildItem again with null for its first three arguments and this
 * object as the continuation.
 */
package app.feed2;

import com.quarera.core.model.remoteconfig.Item;

public final class DispatchContinuation extends xx.c_2 {
    public Item item;
    public Object result;
    public int label;
    public final HomeFeedViewModel this$0;

    public DispatchContinuation(HomeFeedViewModel homeFeedViewModel, xx.c_2 continuation) {
        super(continuation);
        this.this$0 = homeFeedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildItem(null, null, null, this);
    }
}
