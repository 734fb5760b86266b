package app.coroutines4;

public final class StepTwoContinuation extends xx.c_2 {
    public Object result;

    public int label;

    public final RemoteApiClient owner;

    public StepTwoContinuation(RemoteApiClient remoteApiClient, xx.c_2 continuation) {
        super(continuation);
        this.owner = remoteApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit before re-entering getOrderHistory marks this as a resumed call. The low
        // bits of label keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getOrderHistory(this);
    }
}
