/*
 * Holds the suspended state of UpscaleApiClient.requestUpscale. Each resume stores the value, sets
 * the sign bit of state and calls requestUpscale again with null and this frame.
 */
package app.flow2;

public final class FlowContinuation extends xx.c_2 {
    public io.ktor.client.statement.HttpResponse collector;
    public int label;
    public Object result;
    public int state;
    public final UpscaleApiClient owner;

    public FlowContinuation(UpscaleApiClient upscaleApiClient, xx.c_2 continuation) {
        super(continuation);
        this.owner = upscaleApiClient;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Flags the call as a resumption before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return owner.requestUpscale(null, this);
    }
}
